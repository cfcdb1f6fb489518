#!/usr/bin/env python3
"""Writes excluded-sources.txt: the files of src/main/java and stubs/ that do not compile with what exists.
The files on left-out-sources.txt stay out in any case and are not written to the list.

Starts from all files (or, with --from-list, from those the list leaves in), compiles the Kotlin files
(with the Java files as sources to resolve against) and then the Java files, puts each file that an error
names on the list, and each file that imports a class on the list, and compiles again until nothing fails.
Run it from the project root after `mvn -B -q generate-sources` (which unpacks the AARs into target/classes
and writes R), as: python3 build/excluded.py [--from-list] [--build-dir DIR] [--list FILE]
"""
import os, re, shutil, subprocess, sys

ROOTS = ['src/main/java', 'stubs']
LEFT_OUT = 'left-out-sources.txt'
args = sys.argv[1:]
LIST = args[args.index('--list') + 1] if '--list' in args else 'excluded-sources.txt'
build = args[args.index('--build-dir') + 1] if '--build-dir' in args else 'target'
work = os.path.join(build, 'excluded-check')
rounds = 0
mirror = os.path.join(work, 'src')

ERROR = re.compile(r'^(?:e: )?(?:file://)?([^:\s]+\.(?:java|kt)):\d+(?::\d+)?:? (?:error: )?')


def run(cmd):
    return subprocess.run(cmd, capture_output=True, text=True)


def classpath():
    out = os.path.join(work, 'cp.txt')
    run(['mvn', '-B', '-q', 'dependency:build-classpath', '-DincludeScope=compile', '-Dmdep.outputFile=' + out])
    cp = open(out).read().strip().split(':')
    plugins = [p for p in cp if 'kotlin-compose-compiler-plugin' in p or 'kotlin-parcelize-compiler' in p]
    cp = [p for p in cp if p not in plugins and not p.endswith('.aar')] + [os.path.join(build, 'classes')]
    kotlinc = os.path.join(work, 'kotlinc.txt')
    pom = os.path.join(work, 'kotlinc-pom.xml')
    with open(pom, 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>k</artifactId>'
                '<version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
                '<artifactId>kotlin-compiler</artifactId><version>2.0.21</version></dependency>'
                '</dependencies></project>')
    run(['mvn', '-B', '-q', '-f', pom, 'dependency:build-classpath', '-Dmdep.outputFile=' + os.path.abspath(kotlinc)])
    return cp, plugins, open(kotlinc).read().strip()


def all_files():
    """Each source file's path relative to its root, with the root it stands in."""
    files = {}
    for root in ROOTS:
        for d, _, names in os.walk(root):
            for n in names:
                if n.endswith(('.java', '.kt')):
                    files[os.path.relpath(os.path.join(d, n), root)] = root
    return files


def fqcn(rel):
    return re.sub(r'\.(2\.)?(java|kt)$', '', rel).replace('/', '.')


def mirror_tree(files, roots):
    shutil.rmtree(mirror, ignore_errors=True)
    for rel in files:
        src = os.path.join(roots[rel], rel)
        if not os.path.exists(src):
            continue
        dst = os.path.join(mirror, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.link(src, dst)


def log(kind, r):
    """Keeps each round's compiler output in the work folder (round-N-kind.txt), to see why files fail."""
    global rounds
    rounds += 1
    with open(os.path.join(work, 'round-%d-%s.txt' % (rounds, kind)), 'w') as f:
        f.write(r.stdout + r.stderr)


def failing(output):
    bad = set()
    for line in output.splitlines():
        m = ERROR.match(line)
        if m:
            path = os.path.abspath(m.group(1))
            if path.startswith(os.path.abspath(mirror) + '/'):
                bad.add(os.path.relpath(path, os.path.abspath(mirror)))
    return bad


def crashed(output):
    """The files that a compiler's exception names, where it names no error's file."""
    root = os.path.abspath(mirror) + '/'
    found = re.findall('(?:' + re.escape(root) + '|' + re.escape(os.path.relpath(root) + '/') + r')[\w/$.]+?\.kt', output)
    return {os.path.relpath(os.path.abspath(m), root) for m in found}


def importers(files, roots, gone):
    """Files that import a class of a file that is gone, and the files that import theirs, and so on."""
    imports = {}
    for rel in files:
        if os.path.exists(os.path.join(roots[rel], rel)):
            text = open(os.path.join(roots[rel], rel), encoding='utf-8', errors='replace').read()
            imports[rel] = re.findall(r'^import\s+(?:static\s+)?([\w.]+)', text, re.M)
    out = set()
    names = {fqcn(g) for g in gone}
    while names:
        new = {rel for rel, found in imports.items() if rel not in out and rel not in gone
               and any(name in names or name.rsplit('.', 1)[0] in names for name in found)}
        out |= new
        names = {fqcn(n) for n in new}
    return out


def main():
    os.makedirs(work, exist_ok=True)
    cp, plugins, kotlinc = classpath()
    left_out = {l.strip() for l in open(LEFT_OUT) if l.strip()} if os.path.exists(LEFT_OUT) else set()
    roots = all_files()
    files = sorted(f for f in roots if f not in left_out)
    excluded = set()
    if '--from-list' in args and os.path.exists(LIST):
        excluded = {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')} & set(files)
    extra = [d for d in [os.path.join(build, 'generated-sources', 'r')] if os.path.isdir(d)]
    kout = os.path.join(work, 'kotlin-classes')
    while True:
        inside = [f for f in files if f not in excluded]
        mirror_tree(inside, roots)
        shutil.rmtree(kout, ignore_errors=True)
        kt = [f for f in inside if f.endswith('.kt')] + [
            os.path.join(d, r, n) for d in extra for r, _, ns in os.walk(d) for n in ns if n.endswith('.kt')]
        if kt:
            r = run(['java', '-Xmx10g', '-cp', kotlinc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                     '-d', kout, '-cp', ':'.join(cp), '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                     '-Xnullability-annotations=@android.annotation:warn',
                     mirror] + ['-Xplugin=' + p for p in plugins] + extra)
            log('kotlin', r)
            bad = failing(r.stdout + r.stderr) or crashed(r.stdout + r.stderr)
            if r.returncode != 0:
                if not bad:
                    sys.exit('kotlinc failed without naming a file:\n' + (r.stdout + r.stderr)[:5000])
                print(f'kotlin: {len(bad)} files fail', flush=True)
                excluded |= bad | importers(inside, roots, bad)
                continue
        java = [os.path.join(mirror, f) for f in inside if f.endswith('.java')] + [
            os.path.join(r, n) for d in extra for r, _, ns in os.walk(d) for n in ns if n.endswith('.java')]
        with open(os.path.join(work, 'javac-files.txt'), 'w') as f:
            f.write('\n'.join(java))
        r = run(['javac', '-J-Xmx10g', '-d', os.path.join(work, 'java-classes'), '-cp', ':'.join(cp + [kout]),
                 '--release', '17', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000',
                 '-XDshould-stop.ifError=FLOW', '-XDshould-stop.ifNoError=FLOW',
                 '@' + os.path.join(work, 'javac-files.txt')])
        log('java', r)
        bad = failing(r.stdout + r.stderr)
        if r.returncode != 0 and not bad:
            sys.exit('javac failed without naming a file:\n' + (r.stdout + r.stderr)[:5000])
        print(f'java: {len(bad)} files fail', flush=True)
        if not bad:
            break
        excluded |= bad | importers(inside, roots, bad)
    with open(LIST, 'w') as f:
        f.write(''.join(e + '\n' for e in sorted(excluded)))
    print(f'{len(files) - len(excluded)} of {len(files)} files build; {len(excluded)} on {LIST}')


if __name__ == '__main__':
    main()
