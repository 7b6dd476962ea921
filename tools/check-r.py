#!/usr/bin/env python3
"""Every symbol an AAR's R.txt promises must exist in the generated R.java of its package.
The filter for aapt 10 drops <attr name="android:X"/> that API 29 lacks (android:lStar), so
styleable.S_android_X goes missing: alias it to S_X (the library's own attr of that name)
in every generated R.java. Anything else missing fails the build.
usage: check-r.py TARGET_DIR"""
import os, re, sys, glob
T = sys.argv[1]
todo = {}  # R.java -> set of (class, name)
haves = {}
here = os.path.dirname(os.path.abspath(__file__))
skip = {l.strip() for l in open(f"{here}/res-skip.txt") if l.strip() and not l.startswith("#")}
for rtxt in glob.glob(f"{T}/aar/*/*/R.txt"):
    d = os.path.dirname(rtxt)
    if re.sub(r"-[0-9][^-]*(-[a-z0-9]*)?$", "", os.path.basename(d)) in skip:
        continue
    if not os.path.getsize(rtxt):
        continue
    pkg = re.search(r'package="([^"]+)"', open(f"{d}/AndroidManifest.xml").read()).group(1)
    rj = f"{T}/generated-sources/r/{pkg.replace('.', '/')}/R.java"
    have, cls = set(), None
    for line in open(rj):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m: cls = m.group(1)
        m = re.match(r"\s*public static (?:final )?int(?:\[\])? (\w+)", line)
        if m: have.add((cls, m.group(1)))
    for line in open(rtxt):
        p = line.split()
        if len(p) >= 3 and (p[1], p[2]) not in have:
            todo.setdefault(rj, set()).add((p[1], p[2]))
    haves[rj] = have
bad = 0
for rj, syms in todo.items():
    src = open(rj).read()
    have = haves[rj]
    for cls, name in sorted(syms):
        alias = re.sub(r"_android_", "_", name, count=1)
        m = re.search(rf"public static int {alias} = (\d+);", src)
        if cls == "styleable" and alias != name and m:
            src = src.replace("public static final class styleable {",
                              f"public static final class styleable {{\n        public static int {name} = {m.group(1)}; // = {alias}, aapt 10 lacks android:{name.split('_android_')[1]}",
                              1)
            print(f"check-r: {rj.split('/r/')[1]}: styleable.{name} -> {alias}")
        else:
            print(f"check-r: MISSING {cls}.{name} in {rj}", file=sys.stderr); bad += 1
    open(rj, "w").write(src)
sys.exit(1 if bad else 0)
