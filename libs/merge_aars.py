#!/usr/bin/env python3
"""Merges the libraries that target/deps holds into target/classes (the module's jar) and copies
each AAR's resources, fixed for Debian's older aapt, to target/aar-res/<artifact>/res.
target/aar-packages.txt lists each AAR's package, for aapt's --extra-packages."""
import os, re, shutil, sys, zipfile, io

target = sys.argv[1]
deps, classes, res_root = (os.path.join(target, d) for d in ("deps", "classes", "aar-res"))
shutil.rmtree(res_root, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
packages = []


def merge_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for info in z.infolist():
            name = info.filename
            if info.is_dir() or name.startswith("META-INF/") and not name.endswith(".kotlin_module") \
                    and not name.startswith("META-INF/services/"):
                continue
            if name == "module-info.class" or name.endswith("/module-info.class"):
                continue
            out = os.path.join(classes, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(info))


def dedupe_styleable_attrs(text):
    def fix(m):
        seen, out = set(), []
        for line in m.group(0).splitlines(True):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "".join(out)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", fix, text, flags=re.S)


def fix_res(text, macros={}):
    # Debian's aapt knows no <macro>: each @macro/name takes the macro's value, and the macros go.
    text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r"[ \t]*<macro name=.*?</macro>\n?", "", text, flags=re.S)
    text = re.sub(r'<dimen name="(\w+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = dedupe_styleable_attrs(text)
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    return "".join(l for l in text.splitlines(True) if "android:lStar" not in l)


for name in sorted(os.listdir(deps)):
    path = os.path.join(deps, name)
    if name.endswith(".jar"):
        with open(path, "rb") as f:
            merge_jar(f.read())
        continue
    if not name.endswith(".aar"):
        continue
    with zipfile.ZipFile(path) as z:
        names = z.namelist()
        for n in names:
            if n == "classes.jar" or n.startswith("libs/") and n.endswith(".jar"):
                merge_jar(z.read(n))
        manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
        pkg = re.search(r'package="([^"]+)"', manifest)
        # Debian's aapt links against the API 29 framework: newer qualified folders can't link.
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")
               and not any(int(v) > 29 for v in re.findall(r"-v(\d+)", n.split("/")[1]))]
        if not pkg:
            continue
        packages.append(pkg.group(1))
        if not res:
            continue
        base = os.path.join(res_root, name[:-4])
        macros = {}
        for n in res:
            if n.startswith("res/values") and n.endswith(".xml"):
                macros.update(re.findall(r'<macro name="(\w+)">(.*?)</macro>', z.read(n).decode("utf-8")))
        for n in res:
            out = os.path.join(base, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = z.read(n)
            if n.endswith(".xml"):
                data = fix_res(data.decode("utf-8"), macros)
                if n.startswith("res/layout"):
                    # aapt links a layout's @id/ only to ids declared before it; @+id/ declares it.
                    data = data.replace('"@id/', '"@+id/')
                data = data.encode("utf-8")
            with open(out, "wb") as f:
                f.write(data)

with open(os.path.join(target, "aar-packages.txt"), "w") as f:
    f.write("\n".join(sorted(set(packages))) + "\n")
