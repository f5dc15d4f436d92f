#!/usr/bin/env python3
"""Drops the comments of the R.java files and trims the R.java that aapt2 writes for each library package to the resources that the library's
R.txt lists, as the Android Gradle plugin does: aapt2 gives every package the whole table (hundreds of
MB of source for ~150 packages). Usage: trim-r.py <exploded-aars-dir> <generated-r-dir>"""
import os, re, sys
exploded, gen = sys.argv[1], sys.argv[2]
wanted = {}
for aar in os.listdir(exploded):
    d = os.path.join(exploded, aar)
    rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.isfile(manifest)):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8', errors='replace').read())
    if not m:
        continue
    names = wanted.setdefault(m.group(1), set())
    for line in open(rtxt, encoding='utf-8', errors='replace'):
        parts = line.split()
        if len(parts) >= 3:
            names.add((parts[1], parts[2]))
field = re.compile(r'\s*public static (?:final )?int(?:\[\])? (\w+)\s*=')
for root, dirs, files in os.walk(gen):
    if 'R.java' not in files:
        continue
    path = os.path.join(root, 'R.java')
    names = wanted.get(os.path.relpath(root, gen).replace(os.sep, '.'))
    out, kind, keep = [], None, True
    text = re.sub(r'/\*.*?\*/\s*', '', open(path, encoding='utf-8').read(), flags=re.S)
    for stmt in re.split(r'(?<=;)', text):
        for cls in re.findall(r'public static final class (\w+) \{', stmt):
            kind = cls
        m = field.search(stmt.split('{')[-1] if 'class ' in stmt else stmt)
        if m and names is not None and (kind, m.group(1)) not in names:
            head = stmt[:stmt.index('public static', stmt.rfind('{') if 'class ' in stmt else 0)]
            out.append(head)
            continue
        out.append(stmt)
    open(path, 'w', encoding='utf-8').write(''.join(out))
