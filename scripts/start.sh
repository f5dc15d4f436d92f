#!/usr/bin/env bash
# Starts one program of this tree under Robolectric (README "Start a program"): builds, starts the stand-in
# server in the background, runs the host (src/test/java/host/ProgramHost.java) for the program, stops the
# server. Usage: scripts/start.sh <p1|p2|p3> [-Dname=value ...]   (MVN overrides the Maven command)
set -u
cd "$(dirname "$0")/.."
program=${1:-}
case "$program" in
  p1|p2|p3) shift ;;
  *) echo "usage: scripts/start.sh <p1|p2|p3> [-Dname=value ...]" >&2; exit 2 ;;
esac
MVN=${MVN:-mvn -B -o}

echo "[start] building (test-compile)"
$MVN -q test-compile "$@" || exit 1

mkdir -p target/host
rm -f target/host/"$program".png
server=
if grep -q '<id>standin-server</id>' pom.xml; then
  $MVN -q exec:java@standin-server "$@" > target/host/server.log 2>&1 &
  server=$!
  trap 'kill "$server" 2>/dev/null; wait "$server" 2>/dev/null' EXIT
  echo "[start] stand-in server starting (pid $server, log target/host/server.log)"
  for _ in $(seq 120); do   # until it says it is up ("... server on <url>") or ends, at most 60 s
    grep -q 'server on' target/host/server.log || ! kill -0 "$server" 2>/dev/null && break
    sleep 0.5
  done
  grep -h 'server on' target/host/server.log | sed 's/[[0-9;]*m//g; s/^/[start] /'
  if ! kill -0 "$server" 2>/dev/null; then
    echo "[start] the stand-in server ended:"; tail -5 target/host/server.log; server=
  fi
else
  echo "[start] no stand-in server in this build yet (no execution 'standin-server' in pom.xml): running without it"
fi

echo "[start] running $program under Robolectric"
$MVN surefire:test -Dsurefire.timeout=900 -Dtest=ProgramHost -Dhost.program="$program" "$@" > target/host/"$program".log 2>&1
status=$?
# the host's lines ([host] and the indented lines of a failure), from the test's own output
awk '/Running host.ProgramHost/ {on = 1} /Tests run:/ {on = 0} on && /^(\[host\]|    )/' target/host/"$program".log
echo "[start] $program: $([ $status = 0 ] && echo done || echo failed) (full log target/host/$program.log$([ -f target/host/$program.png ] && echo ", screenshot target/host/$program.png"))"
exit $status
