#!/usr/bin/env python3
"""Android steps Maven has no plugin for: unpack the AARs onto the class path, run Debian's aapt 1 over the app's
res/ and the AARs' res/, and write the R classes of every package the code names.

Usage: android_prebuild.py BUILD_DIR FRAMEWORK_RES_APK   (run from the project root by Maven's generate-sources)
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD, FRAMEWORK = sys.argv[1], sys.argv[2]
WORK = os.path.join(BUILD, "android")
APP_PACKAGE = "com.garvovex.zzgjb"
# Packages whose code reads R but that have no AAR of their own here: they get every symbol.
CODE_PACKAGES = ["com.velvadex.tools", "com.velvadex.lib_gromore", "com.velvadex.lib_base", "com.hjq.shape"]
JETIFY = ["refresh-layout-kernel"]
LOCALE = re.compile(r"^values-(?:[a-z]{2,3}(?:-r[A-Z]{2})?|b\+.*)$")


def read_list(name):
    with open(os.path.join(WORK, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(WORK, "aar", name)
    if not os.path.isdir(out):
        if any(name.startswith(j) for j in JETIFY):
            jetified = os.path.join(WORK, name + "-jetified.aar")
            subprocess.run(["java", "-cp", open(os.path.join(WORK, "tools-cp.txt")).read().strip(),
                            os.path.join(ROOT, "buildtools", "Jetify.java"),
                            aar, jetified], check=True)
            aar = jetified
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    return out


def unzip_classes(aar_dir, dest):
    for jar in [os.path.join(aar_dir, "classes.jar")] + glob.glob(os.path.join(aar_dir, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if not member.endswith("MANIFEST.MF"):
                        z.extract(member, dest)


def fix_res(src, dest):
    """Copies an AAR's res/ in a form aapt 1 (API 29) reads."""
    macros = {}
    os.makedirs(dest, exist_ok=True)
    for path in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2)
    for folder in os.listdir(src):
        version = re.search(r"-v(\d+)$", folder)
        if (version and int(version.group(1)) > 29) or LOCALE.match(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for fname in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, fname)
            target = os.path.join(dest, folder, fname)
            if not fname.endswith(".xml"):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
            text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(target, "w", encoding="utf-8").write(text)


def read_symbols(path):
    symbols = []
    for line in open(path):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            symbols.append(parts)
    return symbols


def write_r(package, symbols, ids, gen):
    by_type = {}
    for java_type, res_type, name, value in symbols:
        value = ids.get((res_type, name, java_type), "{ }" if java_type == "int[]" else "0")
        by_type.setdefault(res_type, {})[name] = (java_type, value)
    lines = ["package %s;" % package, "", "public final class R {"]
    for res_type in sorted(by_type):
        lines.append("  public static final class %s {" % res_type)
        for name, (java_type, value) in sorted(by_type[res_type].items()):
            lines.append("    public static final %s %s = %s;" % (java_type, name, value))
        lines.append("  }")
    lines.append("}")
    out = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, "w").write("\n".join(lines) + "\n")


def main():
    aars = read_list("aars.txt")
    classes, test_classes = os.path.join(BUILD, "classes"), os.path.join(BUILD, "test-classes")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(ROOT, "src", "main", "res")
    gen = os.path.join(BUILD, "generated-sources", "r")
    stamp = hashlib.sha1(":".join(aars).encode())
    for base, _, files in sorted(os.walk(app_res)):
        for f in sorted(files):
            p = os.path.join(base, f)
            stamp.update(("%s %d %d" % (p, os.path.getmtime(p) * 1000, os.path.getsize(p))).encode())
    stamp.update(open(manifest, "rb").read())
    stamp_file = os.path.join(WORK, "stamp")
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp.hexdigest() and os.path.isdir(gen):
        return

    res_dirs, packages = [], {}
    for aar in aars:
        aar_dir = unpack(aar)
        if "/androidx/test/" in aar:
            unzip_classes(aar_dir, test_classes)
            continue
        unzip_classes(aar_dir, classes)
        if os.path.isdir(os.path.join(aar_dir, "res")):
            fixed = os.path.join(WORK, "res", os.path.basename(aar_dir))
            if not os.path.isdir(fixed):
                fix_res(os.path.join(aar_dir, "res"), fixed)
            res_dirs.append(fixed)
        package = re.search(r'package="([^"]+)"', open(os.path.join(aar_dir, "AndroidManifest.xml")).read()).group(1)
        if os.path.exists(os.path.join(aar_dir, "R.txt")):
            packages.setdefault(package, []).append(os.path.join(aar_dir, "R.txt"))

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", WORK, "-F", os.path.join(WORK, "resources.ap_")]
    for d in ([app_res] if os.path.isdir(app_res) else []) + res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)

    symbols = read_symbols(os.path.join(WORK, "R.txt"))
    ids = {(t, n, j): v for j, t, n, v in symbols}
    for package in CODE_PACKAGES:
        write_r(package, symbols, ids, gen)
    for package, files in packages.items():
        if package != APP_PACKAGE and package not in CODE_PACKAGES:
            write_r(package, [s for f in files for s in read_symbols(f)], ids, gen)

    config = os.path.join(test_classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w").write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                            % (manifest, os.path.join(WORK, "resources.ap_"), APP_PACKAGE))
    open(stamp_file, "w").write(stamp.hexdigest())


main()
