#!/usr/bin/env python3
"""Lays out the sources that the build compiles: every file under src/main/java and stubs/ that
build-excludes.txt does not keep out, linked into one tree (target/generated-sources/app).
build-excludes.txt: one pattern a line, matched (fnmatch, '*' crosses '/') against the path from
the project root; a line starting with '!' brings matching files back in; a later line wins.
usage: select-sources.py PROJECT_ROOT OUT_DIR"""
import fnmatch, os, shutil, sys

root, out = sys.argv[1], sys.argv[2]
rules = []
for line in open(os.path.join(root, "build-excludes.txt"), encoding="utf-8"):
    line = line.strip()
    if line and not line.startswith("#"):
        rules.append((not line.startswith("!"), line.lstrip("!").strip()))

def excluded(path):
    out_ = False
    for exclude, pattern in rules:
        if fnmatch.fnmatchcase(path, pattern):
            out_ = exclude
    return out_

shutil.rmtree(out, ignore_errors=True)
kept = dropped = 0
for base in ("src/main/java", "stubs"):
    top = os.path.join(root, base)
    for d, _, files in os.walk(top):
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            full = os.path.join(d, f)
            rel = os.path.relpath(full, root)
            if excluded(rel):
                dropped += 1
                continue
            dest = os.path.join(out, base.replace("/", "_"), os.path.relpath(full, top))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.abspath(full), dest)
            kept += 1
print(f"select-sources: {kept} files in the build, {dropped} kept out by build-excludes.txt")
