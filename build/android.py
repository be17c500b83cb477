#!/usr/bin/env python3
"""Prepares the Android build; Maven runs it in generate-sources.

1. Links the sources named in build/compile-list.txt into target/included, which both compilers read,
   and the stand-ins of stubs/ into target/included-stubs (but those tied to a tree package not yet in).
   A line is a folder of src/main/java (taken whole), a folder ending in /* (its own files only), or a
   file; a line starting with ! leaves that file or folder out again.
2. Unpacks each AAR that Maven copied into target/aar-files (test ones: target/aar-test): its classes
   go into target/classes (target/test-classes), its res into target/aar/<name>, rewritten for
   Debian's aapt (API 29).
3. Runs aapt over src/main/res and the AARs' res: R for the app package and its other packages, and
   target/android/resources.ap_ for Robolectric; then writes each library package's R from its R.txt.
4. Writes the app package's BuildConfig, as the Android build does: its application id, version code (1: the
   manifest names none) and the version
   (the pom's), which Maven passes after the target folder.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs')
T = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
VERSION_NAME = sys.argv[2] if len(sys.argv) > 2 else ''
# a second list, for trying folders before they join compile-list.txt
LISTS = [os.path.join(ROOT, 'build/compile-list.txt')] + [a for a in sys.argv[3:4] if a]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# the project's own R packages beside the manifest's: aapt gives them the app's resources
EXTRA_PACKAGES = ['net.solnoto.feature.ads', 'net.solnoto.tv.ui', 'free.zaycev.net', 'net.solnoto.faq', 'r00we.sharelib',
                  'digital.box', 'ru.telvetro.sdk', 'vigo.sdk', 'com.solnoto.timer']


def link_sources():
    files = set()
    for line in (line for name in LISTS for line in open(name)):
        line = line.split('#')[0].strip()
        if not line:
            continue
        drop = line.startswith('!')
        path = line.lstrip('!').strip()
        if path.endswith('/*'):
            base = os.path.join(SRC, path[:-2])
            found = {os.path.relpath(os.path.join(base, f), SRC) for f in os.listdir(base)
                     if os.path.isfile(os.path.join(base, f))}
        elif os.path.isdir(os.path.join(SRC, path)):
            found = {os.path.relpath(os.path.join(d, f), SRC)
                     for d, _, fs in os.walk(os.path.join(SRC, path)) for f in fs}
        elif os.path.isfile(os.path.join(SRC, path)):
            found = {path}
        else:
            sys.exit('compile list: no such source: ' + path)
        files = files - found if drop else files | found
    link(files, SRC, os.path.join(T, 'included'))
    link(stubs_for(files), STUBS, os.path.join(T, 'included-stubs'))
    print('android.py: %d sources included' % len(files))


def stubs_for(files):
    """The stand-ins in stubs/, but those that import from a package of the tree of which nothing is compiled
    yet, or that belong to such a package of the first commit: they join when that package does."""
    tree = {d for d, _, fs in os.walk(SRC) if any(f.endswith(('.java', '.kt')) for f in fs)}
    first_commit = subprocess.run(['git', '-C', ROOT, 'rev-list', '--max-parents=0', 'HEAD'], stdout=subprocess.PIPE,
                                  text=True).stdout.split()[-1]
    names = subprocess.run(['git', '-C', ROOT, 'ls-tree', '-r', '--name-only', first_commit, 'src/main/java'],
                           stdout=subprocess.PIPE, text=True).stdout.split()
    first = {os.path.join(ROOT, os.path.dirname(n)) for n in names}
    compiled = {os.path.join(SRC, os.path.dirname(f)) for f in files}
    out = set()
    for d, _, fs in os.walk(STUBS):
        for f in fs:
            if not f.endswith(('.java', '.kt')):
                continue
            text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            imports = [i.replace('.', '/') for i in re.findall(r'^import\s+(?:static\s+)?([\w.]+)', text, re.M)]
            dirs = {os.path.join(SRC, os.path.dirname(i)) for i in imports
                    if not glob.glob(os.path.join(STUBS, i + '.*'))}
            own = re.search(r'^package\s+([\w.]+)', text, re.M)
            own = os.path.join(SRC, own.group(1).replace('.', '/')) if own else SRC
            if not dirs & (tree - compiled) and not (own in first - compiled):
                out.add(os.path.relpath(os.path.join(d, f), STUBS))
    return out


def link(files, source, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    for f in files:
        os.makedirs(os.path.dirname(os.path.join(out, f)), exist_ok=True)
        os.symlink(os.path.join(source, f), os.path.join(out, f))


def fix_res(res):
    """Text rewrites that let aapt 10 read a modern AAR's res folder."""
    macros = {}
    for d in glob.glob(os.path.join(res, '*')):
        name = os.path.basename(d)
        m = re.search(r'-v(\d+)', name)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
            continue
        for f in glob.glob(os.path.join(d, '*.xml')):
            text = open(f, encoding='utf-8').read()
            for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[k] = v
    framework = framework_attrs()
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        kind = os.path.basename(os.path.dirname(f)).split('-')[0]
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
        new = re.sub(r'<attr name="android:(\w+)"\s+format="[^"]*"', r'<attr name="android:\1"', new)
        new = re.sub(r'<attr name="android:(\w+)"[^>]*/>',
                     lambda m: m.group(0) if m.group(1) in framework else '', new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                     r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        if kind in ('layout', 'menu', 'xml'):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


_framework = None


def framework_attrs():
    global _framework
    if _framework is None:
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE,
                             text=True, errors='replace').stdout
        _framework = set(re.findall(r'android:attr/(\w+):', out))
    return _framework


def unpack_aars():
    libs = []
    main = sorted(glob.glob(os.path.join(T, 'aar-files', '*.aar')))
    names = {os.path.basename(a) for a in main}
    test = [a for a in sorted(glob.glob(os.path.join(T, 'aar-test', '*.aar')))
            if os.path.basename(a) not in names]
    for aar, classes in [(a, 'classes') for a in main] + [(a, 'test-classes') for a in test]:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar', name)
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]
            for j in jars:
                with z.open(j) as data, zipfile.ZipFile(data) as jar:
                    for n in jar.namelist():
                        # .kotlin_module files let Kotlin find the library's top-level functions
                        if n.endswith('.class') and not n.startswith('META-INF/') or n.endswith('.kotlin_module'):
                            jar.extract(n, os.path.join(T, classes))
            if classes == 'test-classes':
                continue
            shutil.rmtree(out, ignore_errors=True)
            for n in z.namelist():
                if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                    z.extract(n, out)
        if os.path.isdir(os.path.join(out, 'res')):
            fix_res(os.path.join(out, 'res'))
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        libs.append((re.search(r'package="([^"]+)"', manifest).group(1), out))
    return libs


def aapt(libs):
    gen = os.path.join(T, 'generated-sources/aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(T, 'android'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for _, d in libs:
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    cmd += ['--extra-packages', ':'.join(EXTRA_PACKAGES), '-J', gen,
            '--output-text-symbols', os.path.join(T, 'android'),
            '-F', os.path.join(T, 'android/resources.ap_')]
    subprocess.run(cmd, check=True)


def library_r(libs):
    """Each library package's R, from its own R.txt with the merged values. A styleable keeps the framework
    ids its R.txt gives (some attributes are unknown to API 29's aapt) and is re-sorted by id."""
    merged = {}
    for line in open(os.path.join(T, 'android/R.txt')):
        _, typ, name, value = line.rstrip('\n').split(' ', 3)
        merged[(typ, name)] = value
    out = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(out, ignore_errors=True)
    done = set()
    for package, d in libs:
        rtxt = os.path.join(d, 'R.txt')
        # a decompiled R of the tree (e.g. exoplayer2.core) is compiled instead of one written here
        if package in done or not os.path.isfile(rtxt) \
                or os.path.isfile(os.path.join(T, 'included', package.replace('.', '/'), 'R.java')):
            continue
        done.add(package)
        own = [line.rstrip('\n').split(' ', 3) for line in open(rtxt) if line.count(' ') >= 3]
        arrays = {name: re.findall(r'0x\w+', v) for kind, typ, name, v in own if kind == 'int[]'}
        types = {}
        for kind, typ, name, value in own:
            if kind == 'int[]':
                # members of a longer styleable (LinearLayoutCompat_Layout_x) are not LinearLayoutCompat's
                longer = [o for o in arrays if o.startswith(name + '_')]
                members = sorted((int(v), n[len(name) + 1:]) for k, t, n, v in own
                                 if k == 'int' and t == 'styleable' and n.startswith(name + '_')
                                 and not any(n.startswith(o + '_') for o in longer)
                                 and int(v) < len(arrays[name]))
                ids = []
                for index, member in members:
                    given = arrays[name][index]
                    if 0x01000000 <= int(given, 16) < 0x02000000:  # old R.txt files write 0x1010198
                        ids.append((int(given, 16), member))
                    elif ('attr', member) in merged:
                        ids.append((int(merged[('attr', member)], 16), member))
                ids.sort()
                lines = types.setdefault('styleable', [])
                lines.append('public static final int[] %s = { %s };'
                             % (name, ', '.join('0x%08x' % i for i, _ in ids)))
                lines += ['public static final int %s_%s = %d;' % (name, m, i) for i, (_, m) in enumerate(ids)]
            elif typ != 'styleable' and (typ, name) in merged:
                types.setdefault(typ, []).append('public static final int %s = %s;' % (name, merged[(typ, name)]))
        path = os.path.join(out, package.replace('.', '/'))
        os.makedirs(path, exist_ok=True)
        with open(os.path.join(path, 'R.java'), 'w') as w:
            w.write('package %s;\n\npublic final class R {\n' % package)
            for typ, lines in types.items():
                w.write('  public static final class %s {\n    %s\n  }\n' % (typ, '\n    '.join(lines)))
            w.write('}\n')


def build_config():
    package = re.search(r'package="([^"]+)"', open(os.path.join(ROOT, 'src/main/AndroidManifest.xml')).read()).group(1)
    path = os.path.join(T, 'generated-sources/aapt', package.replace('.', '/'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'BuildConfig.java'), 'w') as w:
        w.write('package %s;\n\npublic final class BuildConfig {\n'
                '  public static final String APPLICATION_ID = "%s";\n'
                '  public static final int VERSION_CODE = 1;\n'
                '  public static final String VERSION_NAME = "%s";\n}\n' % (package, package, VERSION_NAME))


def main():
    link_sources()
    stamp = os.path.join(T, 'aar/.done')
    aars = sorted(os.listdir(os.path.join(T, 'aar-files'))) + sorted(os.listdir(os.path.join(T, 'aar-test')))
    res_state = [aars, sorted((f, os.path.getmtime(f)) for f in glob.glob(os.path.join(ROOT, 'src/main/res/*/*')))]
    res_state += [os.path.getmtime(os.path.join(ROOT, 'src/main/AndroidManifest.xml')), os.path.getmtime(__file__)]
    res_state.append(sorted(glob.glob(os.path.join(T, 'included/**/R.java'), recursive=True)))
    if os.path.isfile(stamp) and open(stamp).read() == repr(res_state) \
            and os.path.isdir(os.path.join(T, 'classes/androidx')):
        print('android.py: AARs and resources unchanged')
    else:
        libs = unpack_aars()
        aapt(libs)
        library_r(libs)
        open(stamp, 'w').write(repr(res_state))
    build_config()


if __name__ == '__main__':
    main()
