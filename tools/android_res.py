#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) in place of the Android Gradle plugin.

1. Unzips each AAR that maven-dependency-plugin copied to target/aars and unpacks its classes.jar
   (and libs/*.jar) into target/classes, so that javac, surefire and exec see them.
2. Runs Debian's aapt on src/main/res and the AARs' resources (copies, with the rewrites aapt 1 needs),
   writing com.elvetra.barablah.R, target/r/R.txt and target/resources.ap_ for Robolectric.
3. Writes an R class for each library package, from its R.txt names with the app's ids.
Classes of an AAR built against the old support library get their android.support names rewritten to the
androidx ones (what the Android build's Jetifier does); the served refresh layout needs it.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else "/usr/share/android-framework-res/framework-res.apk"
CLASSES = os.path.join(TARGET, "classes")
WORK = os.path.join(TARGET, "aar")
GEN = os.path.join(TARGET, "generated-sources", "r")
RTXT = os.path.join(TARGET, "r")


JETIFY = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v4/content/", b"androidx/core/content/"),
    (b"android/support/v4/app/", b"androidx/fragment/app/"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
]
SIZES = {7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4, 3: 5, 4: 5, 9: 5, 10: 5, 11: 5, 12: 5, 17: 5, 18: 5, 5: 9, 6: 9}


def jetify(data):
    """Rewrites the android.support names in a class file's constant pool."""
    if b"android/support/" not in data:
        return data
    count = int.from_bytes(data[8:10], "big")
    out = bytearray(data[:10])
    i, index = 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            out += data[i:i + SIZES[tag]]
            i += SIZES[tag]
            index += 1 if tag in (5, 6) else 0
        index += 1
    return bytes(out + data[i:])


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(WORK, name)
    stamp = os.path.join(out, ".done")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar) \
            and os.path.exists(os.path.join(CLASSES, ".aar-" + name)):
        return out
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith(".class"):
                        dest = os.path.join(CLASSES, n)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(jetify(z.read(n)))
    res = os.path.join(out, "res")
    if os.path.isdir(res):
        fix_res(res)
    open(stamp, "w").close()
    open(os.path.join(CLASSES, ".aar-" + name), "w").close()
    return out


def fix_res(res):
    """The rewrites aapt 1 needs on library resources."""
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(path))
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                     lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
        if folder.startswith("layout") or folder.startswith("xml"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def package_of(manifest):
    with open(manifest, encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def read_rtxt(path):
    entries = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                entries[(parts[0], parts[1], parts[2])] = parts[3].strip()
    return entries


def write_r(package, names, ids):
    types = {}
    for key in names:
        if key in ids:
            types.setdefault(key[1], []).append((key[0], key[2], ids[key]))
    lines = ["package %s;" % package, "", "public final class R {"]
    for t in sorted(types):
        lines.append("    public static final class %s {" % t)
        for kind, name, value in sorted(types[t], key=lambda e: e[1]):
            if kind == "int[]":
                lines.append("        public static int[] %s = %s;" % (name, value.replace("{", "{ ").replace("}", " }")))
            else:
                lines.append("        public static int %s = %s;" % (name, value))
        lines.append("    }")
    lines.append("}")
    folder = os.path.join(GEN, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    os.makedirs(CLASSES, exist_ok=True)
    libs = [unpack(a) for a in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))]
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    os.makedirs(RTXT, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(BASE, "src", "main", "res")]
    for lib in libs:
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            cmd += ["-S", res]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", GEN, "--output-text-symbols", RTXT,
            "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    ids = read_rtxt(os.path.join(RTXT, "R.txt"))
    done = {"com.elvetra.barablah"}
    for lib in libs:
        rtxt = os.path.join(lib, "R.txt")
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if not (os.path.exists(rtxt) and os.path.exists(manifest)):
            continue
        package = package_of(manifest)
        if package in done or os.path.getsize(rtxt) == 0:
            continue
        done.add(package)
        write_r(package, read_rtxt(rtxt).keys(), ids)


if __name__ == "__main__":
    main()
