#!/usr/bin/env python3
"""Build step (generate-sources): puts the AARs' classes on the class path and compiles the
app's resources with the libraries' in one aapt (v1) run.

usage: resources.py <target dir> <framework-res.apk>

- target/aars/*.aar (copied by maven-dependency-plugin): classes.jar and libs/*.jar are
  unpacked into target/classes; res/ into target/aar-res/<aar>/res, rewritten where aapt v1
  rejects it (build-notes.md).
- aapt writes the app's R, target/resources.ap_ (read by Robolectric) and target/rtxt/R.txt.
- each library package gets an R holding its own symbols (from its R.txt) with the final ids;
  material's gets every symbol, as its R.txt leaves out what it takes from appcompat.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(target)
classes = os.path.join(target, 'classes')
aar_res = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
stamp = os.path.join(target, 'aars.stamp')
listing = '\n'.join(os.path.basename(a) for a in aars)


def unpack_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name.endswith('module-info.class') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', name):
                continue
            path = os.path.join(classes, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jar.read(entry))


def rewrite_values(text, macros):
    text = re.sub(r'<macro name="[^"]*">.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="lStar" format="float"/>', text)

    def drop_format(m):
        return re.sub(r'<attr ([^>]*name="android:[^"]*"[^>]*)>',
                      lambda a: '<attr %s>' % re.sub(r'\s*format="[^"]*"', '', a.group(1)), m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', drop_format, text, flags=re.S)
    return text


def inline_macros(text, macros):
    for _ in range(5):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    return text


def unpack_res(aar, zf):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(aar_res, name)
    files = [e for e in zf.namelist() if e.startswith('res/') and not e.endswith('/')]
    macros = {}
    for e in files:
        if e.startswith('res/values') and e.endswith('.xml'):
            for m in re.finditer(r'<macro name="([^"]*)">(.*?)</macro>', zf.read(e).decode('utf-8'), re.S):
                macros[m.group(1)] = m.group(2).strip()
    for e in files:
        folder = e.split('/')[1]
        v = re.search(r'-v(\d+)$', folder)
        if v and int(v.group(1)) >= 30:
            continue
        data = zf.read(e)
        if e.endswith('.xml'):
            text = inline_macros(data.decode('utf-8'), macros)
            if folder.startswith('values'):
                text = rewrite_values(text, macros)
            elif folder.startswith(('layout', 'xml')):
                text = re.sub(r'"@id/', '"@+id/', text)
            data = text.encode('utf-8')
        path = os.path.join(dest, e)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'wb') as f:
            f.write(data)
    package = re.search(r'package="([^"]+)"', zf.read('AndroidManifest.xml').decode('utf-8')).group(1)
    symbols = zf.read('R.txt').decode('utf-8') if 'R.txt' in zf.namelist() else ''
    return (os.path.join(dest, 'res') if files else None), package, symbols


def prepare_libraries():
    """Unpacks the AARs once per set of AARs; returns [(res dir or None, package, R.txt)]."""
    libs = []
    fresh = not (os.path.exists(stamp) and open(stamp).read() == listing)
    if fresh:
        shutil.rmtree(aar_res, ignore_errors=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as zf:
            if fresh:
                for e in zf.namelist():
                    if e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                        unpack_jar(zf.read(e))
            libs.append(unpack_res(aar, zf) if fresh else (
                os.path.join(aar_res, os.path.basename(aar)[:-4], 'res')
                if os.path.isdir(os.path.join(aar_res, os.path.basename(aar)[:-4], 'res')) else None,
                re.search(r'package="([^"]+)"', zf.read('AndroidManifest.xml').decode('utf-8')).group(1),
                zf.read('R.txt').decode('utf-8') if 'R.txt' in zf.namelist() else ''))
    with open(stamp, 'w') as f:
        f.write(listing)
    return libs


def run_aapt(libs):
    rtxt = os.path.join(target, 'rtxt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(rtxt, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-S', os.path.join(root, 'src/main/res')]
    for res, _, _ in libs:
        if res:
            cmd += ['-S', res]
    if os.path.isdir(os.path.join(root, 'src/main/assets')):
        cmd += ['-A', os.path.join(root, 'src/main/assets')]
    cmd += ['-I', framework, '-J', gen, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', rtxt]
    subprocess.run(cmd, check=True)
    return open(os.path.join(rtxt, 'R.txt')).read()


def parse(symbols):
    table = {}
    for line in symbols.splitlines():
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)$', line)
        if m:
            table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return table


def write_r(package, names, final):
    types = {}
    for key in sorted(names):
        if key in final:
            types.setdefault(key[0], []).append(key)
    out = ['package %s;' % package, '', 'public final class R {']
    for kind, keys in sorted(types.items()):
        out.append('  public static final class %s {' % kind)
        for key in keys:
            java_type, value = final[key]
            if java_type == 'int[]':
                out.append('    public static final int[] %s = %s;' % (key[1], value))
            else:
                out.append('    public static final int %s = %s;' % (key[1], value))
        out.append('  }')
    out.append('}')
    path = os.path.join(gen, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(out) + '\n')


libs = prepare_libraries()
final = parse(run_aapt(libs))
# the rewritten plain lStar attr keeps the styleable field name the libraries read
final.update({(k[0], k[1].replace('_lStar', '_android_lStar')): v for k, v in list(final.items()) if k[1].endswith('_lStar')})
packages = {}
for _, package, symbols in libs:
    packages.setdefault(package, set()).update(parse(symbols).keys())
for package, names in packages.items():
    if package == 'com.google.android.material':
        names = set(final.keys())
    if names:
        write_r(package, names, final)
