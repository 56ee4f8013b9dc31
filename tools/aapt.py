#!/usr/bin/env python3
"""Runs Debian's aapt over the app's resources and the AARs' resources (copied by libs/), writing
R.java for the app and every library package into target/generated-sources/r, the resource APK
target/resources.ap_, and the test_config.properties through which Robolectric finds them."""
import glob, os, re, subprocess, sys

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
gen = os.path.join(target, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
apk = os.path.join(target, "resources.ap_")

with open(os.path.join(root, "libs", "target", "aar-packages.txt")) as f:
    packages = [p for p in f.read().split() if p]
# Other R packages that the app's own code imports share the app's resources.
for path in glob.glob(os.path.join(root, "src", "main", "java", "**", "*.*"), recursive=True):
    if path.endswith((".kt", ".java")):
        with open(path, encoding="utf-8", errors="replace") as f:
            packages += re.findall(r"^import ([\w.]+)\.R;?\s*$", f.read(), re.M)
app = "com.syrorel.shakeit"
packages = sorted(set(packages) - {app})

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
       "-S", os.path.join(root, "src", "main", "res")]
for res in sorted(glob.glob(os.path.join(root, "libs", "target", "aar-res", "*", "res"))):
    cmd += ["-S", res]
assets = os.path.join(root, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["--extra-packages", ":".join(packages),
        "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen, "-F", apk]
subprocess.run(cmd, check=True)

# The AARs' colour state lists read android:lStar (API 31), which this aapt's framework lacks, so
# their copies drop it; put it back into ColorStateListItem, in id order, for androidx.core's
# ColorStateListInflaterCompat, which reads ColorStateListItem_android_lStar.
LSTAR = 0x0101055d
for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
    with open(path) as f:
        text = f.read()
    m = re.search(r"(int\[\] ColorStateListItem = \{)([^}]*)\}", text)
    if not m or "ColorStateListItem_android_lStar" in text:
        continue
    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    pos = sum(1 for i in ids if i < LSTAR)
    text = re.sub(r"(ColorStateListItem_\w+ = )(\d+);",
                  lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= pos)) + ";", text)
    new_ids = ", ".join("0x%08x" % i for i in sorted(ids + [LSTAR]))
    text = text.replace(m.group(0), m.group(1) + "\n            " + new_ids + "\n        }", 1)
    text = text.replace("public static final int ColorStateListItem_android_alpha",
                        "public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_android_alpha" % pos, 1)
    with open(path, "w") as f:
        f.write(text)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package={app}\n")
