#!/usr/bin/env bash
# Android resource + AAR step for a Maven build without the Android Gradle plugin.
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
# the resolved AARs to target/aar/main (compile scope) and target/aar/test (all scopes).
#
#  1. explode every AAR; extract classes.jar and libs/*.jar into target/classes
#     (test-only AARs into target/test-classes): javac, kotlinc and surefire all have
#     the output directories on their class path, so nothing else has to be wired.
#  2. aapt2 compile each AAR's res/ and src/main/res, aapt2 link them against a
#     framework resource table into target/resources.ap_, and write R.java for the
#     app package plus every AAR package (--extra-packages) to target/generated-sources/r.
#  3. merge assets, write com/android/tools/test_config.properties for Robolectric
#     (binary resources mode), as the Android Gradle plugin does.
#
# Usage: android-res.sh <basedir> <app-package> [framework-res] [framework-api] [extra-packages]
#   framework-res: an .apk/.jar holding resources.arsc + AndroidManifest.xml, or a folder with
#                  those two files (unpacked from org.robolectric:android-all by the pom)
#   framework-api: API level of that table; AAR resource folders qualified -vN with N above it
#                  are dropped (they would reference framework resources the table lacks)
#   extra-packages: colon-separated packages of the app's own code that get an R with the same ids
# Env: AAPT2 (default: Debian's aapt2 from the aapt package).
set -euo pipefail

BASE=$(cd "$1" && pwd)
APP_PKG=$2
T="$BASE/target"
# Framework resources to link against. Debian's framework-res.apk is API 29 and lacks
# attrs that newer AARs use (android:lStar, API 31); a Robolectric android-all jar is
# also an APK-shaped zip (resources.arsc + AndroidManifest.xml) and can be used instead.
ANDROID_JAR=${3:-${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}}
FRAMEWORK_API=${4:-${FRAMEWORK_API:-99}}
APP_EXTRA=${5:-}
AAPT2=${AAPT2:-$(command -v aapt2 || echo /usr/lib/android-sdk/build-tools/debian/aapt2)}
if [ -d "$ANDROID_JAR" ]; then   # resources.arsc + AndroidManifest.xml unpacked from android-all
  (cd "$ANDROID_JAR" && rm -f ../android-framework.apk && zip -q -0 ../android-framework.apk resources.arsc AndroidManifest.xml)
  ANDROID_JAR=$(cd "$ANDROID_JAR/.." && pwd)/android-framework.apk
fi

EXP="$T/aar/exploded"
FLAT="$T/aar/flat"
GEN="$T/generated-sources/r"
rm -rf "$EXP" "$FLAT" "$GEN" "$T/merged-assets"
mkdir -p "$EXP" "$FLAT" "$GEN" "$T/classes" "$T/test-classes" "$T/merged-assets"

pkgs=()
IFS=: read -ra pkgs <<< "$APP_EXTRA"
overlays=()

# Debian's aapt2 (2.19, Android 10) does not know <macro> (material >= 1.7 uses it; every
# macro there is a plain "?attr/x"): inline @macro/NAME references and drop the definitions.
inline_macros() { # $1 = res dir (an exploded copy, never a source folder)
  local res=$1
  grep -rqs '<macro ' "$res" || return 0
  local map="$res/../macros.tsv"
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res" \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' > "$map"
  grep -rlE '@macro/|<macro ' "$res" | MACROS="$map" xargs perl -i -ne '
    BEGIN { open(my $f, "<", $ENV{MACROS}) or die; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
    next if /^\s*<macro name="[^"]*">[^<]*<\/macro>\s*$/;
    s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1\n"}ge;
    print;'
}

explode() { # $1 = aar file, $2 = class output dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir="$EXP/$name"
  mkdir -p "$dir"
  (cd "$dir" && unzip -qo "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$out" && unzip -qo "$dir/classes.jar" ); fi
  if [ -d "$dir/libs" ]; then
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && (cd "$out" && unzip -qo "$j" ); done
  fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$T/merged-assets/"; fi
  local pkg
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    local q
    for q in "$dir"/res/*-v[0-9]*; do
      [ -d "$q" ] || continue
      if [ "${q##*-v}" -gt "$FRAMEWORK_API" ] 2>/dev/null; then
        echo "android-res: dropping $(basename "$dir")/res/$(basename "$q") (framework table is API $FRAMEWORK_API)"
        rm -rf "$q"
      fi
    done
    inline_macros "$dir/res"
    "$AAPT2" compile --dir "$dir/res" -o "$FLAT/$name.zip"
    overlays+=("-R" "$FLAT/$name.zip")
    [ -n "$pkg" ] && pkgs+=("$pkg")
  elif [ -n "$pkg" ]; then
    pkgs+=("$pkg")   # an R class is still expected for packages without resources
  fi
}

shopt -s nullglob
declare -A seen=()
for aar in "$T"/aar/main/*.aar; do seen[$(basename "$aar")]=1; explode "$aar" "$T/classes"; done
for aar in "$T"/aar/test/*.aar; do
  [ -n "${seen[$(basename "$aar")]:-}" ] && continue
  explode "$aar" "$T/test-classes"
done

# App resources last: later -R overlays win, so the app overrides its libraries.
if [ -d "$BASE/src/main/res" ]; then
  "$AAPT2" compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
  overlays+=("-R" "$FLAT/app.zip")
fi
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$T/merged-assets/"; fi

extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
"$AAPT2" link \
  -I "$ANDROID_JAR" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay \
  ${extra:+--extra-packages "$extra"} \
  --java "$GEN" \
  -A "$T/merged-assets" \
  -o "$T/resources.ap_" \
  "${overlays[@]}"

python3 "$BASE/scripts/trim-r.py" "$EXP" "$GEN"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$T/merged-assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res: $(ls "$EXP" | wc -l) AARs, R for $APP_PKG and $(echo "$extra" | tr ':' '\n' | grep -c . || true) library packages, linked against $ANDROID_JAR"
