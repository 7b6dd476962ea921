#!/usr/bin/env python3
"""Resolve a flat, Gradle-like (highest version wins) dependency closure of
Android/KMP artifacts from their POMs, because Maven's own transitive
resolution breaks on androidx POMs (KMP root modules without a jar, [x] hard
ranges, -android deps declared without <type>aar</type>).

usage: flatdeps.py roots.txt > flat.tsv
roots.txt: lines "group:artifact:version" (optionally ":scope"), '#' comments.
Output: group<TAB>artifact<TAB>version<TAB>type(jar|aar)<TAB>scope
POMs are downloaded with Maven itself (one mvn run per BFS wave)."""
import os, re, subprocess, sys, tempfile, json
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP = {  # never useful on a JVM/Robolectric class path
    ("org.jetbrains.kotlin", "kotlin-stdlib-common"),
    ("org.jetbrains.kotlin", "kotlin-test-common"),
    ("org.jetbrains.kotlin", "kotlin-test-annotations-common"),
}
SKIP_SUFFIX = ("-lint",)


def ppath(g, a, v, ext="pom"):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


missing = set()


def fetch(coords, ext="pom"):
    want = [c for c in coords if not os.path.exists(ppath(*c, ext=ext)) and c not in missing]
    if not want:
        return
    d = tempfile.mkdtemp(prefix="fetch", dir=tempfile.gettempdir())
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in want)
    open(f"{d}/pom.xml", "w").write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>x</groupId><artifactId>fetch</artifactId><version>1</version>'
        f'<dependencies>{deps}</dependencies></project>')
    subprocess.run(["mvn", "-B", "-q", "-f", f"{d}/pom.xml", "dependency:resolve"],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    for c in want:
        if not os.path.exists(ppath(*c, ext=ext)):
            subprocess.run(["mvn", "-B", "-q", "-U", "-f", f"{d}/pom.xml", "dependency:get",
                            f"-Dartifact={':'.join(c)}:{ext}", "-Dtransitive=false"],
                           stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
        if not os.path.exists(ppath(*c, ext=ext)):
            missing.add(c)
            print(f"# missing {ext}: {':'.join(c)}", file=sys.stderr)


def vkey(v):
    out = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = {"alpha": -3, "beta": -2, "rc": -1, "snapshot": -4}.get(m.group(1).lower() if m else p, 0) if m else 0
            out.append((1 if q >= 0 else 0, q, p))
    while out and out[-1][0] == 2 and out[-1][1] == 0:
        out.pop()
    return out


def vmax(a, b):
    return a if vkey(a) >= vkey(b) else b


cache = {}


def load(g, a, v):
    key = (g, a, v)
    if key in cache:
        return cache[key]
    p = ppath(g, a, v)
    if not os.path.exists(p):
        cache[key] = None
        return None
    text = open(p, encoding="utf-8").read()
    root = ET.fromstring(re.sub(r'<project[^>]*>', '<project xmlns="http://maven.apache.org/POM/4.0.0">', text, 1))
    props = {"project.version": v, "version": v, "project.groupId": g, "pom.version": v}
    parent = root.find(NS + "parent")
    pinfo = None
    if parent is not None:
        pg, pa, pv = (parent.findtext(NS + x) for x in ("groupId", "artifactId", "version"))
        fetch([(pg, pa, pv)])
        pinfo = load(pg, pa, pv)
        if pinfo:
            props = {**pinfo["props"], **props}
        props["project.parent.version"] = pv
    pe = root.find(NS + "properties")
    if pe is not None:
        for e in pe:
            props[e.tag.replace(NS, "")] = (e.text or "").strip()

    def sub(s):
        if s is None:
            return None
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s.strip()

    dm = dict(pinfo["dm"]) if pinfo else {}
    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        dg, da, dv = sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId")), sub(d.findtext(NS + "version"))
        if d.findtext(NS + "scope") == "import":
            continue
        dm[(dg, da)] = dv
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        dg, da = sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId"))
        dv = sub(d.findtext(NS + "version")) or dm.get((dg, da))
        scope = d.findtext(NS + "scope") or "compile"
        if scope not in ("compile", "runtime") or (d.findtext(NS + "optional") or "").strip() == "true":
            continue
        if dv in (None, "unspecified"):
            dv = None
        if dv:
            m = re.match(r"^[\[(]([^,\])]*)", dv)
            if m:
                dv = m.group(1)
        deps.append((dg, da, dv, (d.findtext(NS + "type") or "").strip()))
    info = {"packaging": (root.findtext(NS + "packaging") or "jar").strip(), "deps": deps, "dm": dm,
            "props": props, "gradle": "published-with-gradle-metadata" in text,
            "constraints": [(k[0], k[1], v2) for k, v2 in dm.items() if v2 and k[0] == g]}
    cache[key] = info
    return info


def kmp_variant(g, a, v, info):
    """Android/JVM module for a KMP root POM, or None if the POM is a real module."""
    if not info["gradle"]:
        return None
    for suf in ("-android", "-jvm"):
        for dg, da, dv, _ in info["deps"]:
            if dg == g and da == a + suf:
                return da
    if info["packaging"] in ("aar",):
        return None
    # JetBrains-published roots do not name their platform variant: read the
    # Gradle .module file ("available-at" of the androidJvm, else jvm variant)
    fetch([(g, a, v)], ext="module")
    mp = ppath(g, a, v, ext="module")
    if not os.path.exists(mp):
        return None
    mod = json.load(open(mp))
    for plat in ("androidJvm", "jvm"):
        for var in mod.get("variants", []):
            at = var.get("attributes", {})
            if at.get("org.jetbrains.kotlin.platform.type") != plat or at.get("org.gradle.category") != "library" \
                    or not at.get("org.gradle.usage", "").endswith("runtime") \
                    or at.get("com.android.build.api.attributes.BuildTypeAttr", "release") != "release":
                continue
            if "available-at" in var:
                av = var["available-at"]
                return (av["group"], av["module"], av["version"])
            if var.get("files"):
                return None  # a real module with its own jar/aar
            deps = []
            for d in var.get("dependencies", []):
                ver = d.get("version", {})
                dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
                deps.append((d["group"], d["module"], dv, ""))
            return ("deps", deps)
    return None


def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if line:
            parts = line.split(":")
            roots.append((parts[0], parts[1], parts[2], parts[3] if len(parts) > 3 else "compile"))
    sel = {}  # (g,a) -> version
    for g, a, v, _ in roots:
        sel[(g, a)] = vmax(sel.get((g, a), v), v)
    for it in range(30):
        requested = {}
        scopes = {}
        files = {}
        seen = set()
        wave = [((g, a), s) for g, a, v, s in roots]
        while wave:
            fetch([(g, a, sel[(g, a)]) for (g, a), _ in wave])
            nxt = []
            for (g, a), scope in wave:
                if ((g, a), scope) in seen:
                    continue
                seen.add(((g, a), scope))
                scopes[(g, a)] = "compile" if "compile" in (scope, scopes.get((g, a))) else scope
                v = sel[(g, a)]
                info = load(g, a, v)
                if info is None:
                    continue
                var = kmp_variant(g, a, v, info)
                if isinstance(var, tuple) and var[0] == "deps":
                    files[(g, a)] = None
                    info = dict(info, deps=var[1])
                elif isinstance(var, tuple):
                    files[(g, a)] = None
                    vg, va, vv = var
                    requested.setdefault((vg, va), set()).add(vv)
                    sel.setdefault((vg, va), vv)
                    nxt.append(((vg, va), scope))
                elif var:
                    files[(g, a)] = None
                    if (g, var) not in sel or vkey(sel[(g, var)]) < vkey(v):
                        requested.setdefault((g, var), set()).add(v)
                    sel.setdefault((g, var), v)
                    nxt.append(((g, var), scope))
                else:
                    files[(g, a)] = "pom" if info["packaging"] == "pom" else (
                        "aar" if info["packaging"] == "aar" else "jar")
                for cg, ca, cv in info["constraints"]:
                    if (cg, ca) in sel and cv:
                        requested.setdefault((cg, ca), set()).add(cv)
                for dg, da, dv, dt in info["deps"]:
                    if (dg, da) in SKIP or da.endswith(SKIP_SUFFIX):
                        continue
                    if dv is None and (dg, da) not in sel:
                        print(f"# no version: {dg}:{da} (from {g}:{a}:{v})", file=sys.stderr)
                        continue
                    if dv:
                        requested.setdefault((dg, da), set()).add(dv)
                        if (dg, da) not in sel:
                            sel[(dg, da)] = dv
                    nxt.append(((dg, da), scope))
            wave = nxt
        changed = False
        for k, vs in requested.items():
            best = sel.get(k)
            for x in vs:
                best = x if best is None else vmax(best, x)
            if best != sel.get(k):
                sel[k] = best
                changed = True
        if not changed:
            break
        print(f"# iteration {it}: versions raised, again", file=sys.stderr)
    for (g, a), t in sorted(files.items()):
        if t in ("jar", "aar"):
            print(f"{g}\t{a}\t{sel[(g, a)]}\t{t}\t{scopes[(g, a)]}")


if __name__ == "__main__":
    main()
