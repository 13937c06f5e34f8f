#!/usr/bin/env python3
"""Finds the largest set of main sources that compile (iteratively dropping files with errors).
Usage: python3 tools/fixpoint.py [--write-pom] [--show FILE...]
Run from the project root after `mvn -q generate-sources` (needs target/aar and target/generated-sources/r).
Writes target/fixpoint-errors.txt: every dropped file with the errors it had when dropped.
--show PATTERN...: print the errors of dropped files whose path contains a pattern.
--write-pom: rewrite the compiler <excludes> list in pom.xml to the files that don't compile."""
import glob, os, re, subprocess, sys, tempfile
root = os.getcwd()
if not os.path.exists('target/cp.txt') or os.path.getmtime('target/cp.txt') < os.path.getmtime('pom.xml'):
    subprocess.run(['mvn','-q','dependency:build-classpath','-Dmdep.outputFile=target/cp.txt'],check=True,stdout=subprocess.DEVNULL)
cp = open('target/cp.txt').read().strip().split(':')
cp += glob.glob('target/aar/*/classes.jar') + glob.glob('target/aar/*/libs/*.jar')
cp = [c for c in cp if not c.endswith('.aar')]
files = [f for f in glob.glob('src/main/java/**/*.java', recursive=True) if not os.path.basename(f).startswith('R$')]
files += glob.glob('stubs/java/**/*.java', recursive=True)
gen = glob.glob('target/generated-sources/r/**/*.java', recursive=True)
out = tempfile.mkdtemp()
dropped = {}
err_re = re.compile(r'^(\S+\.java):(\d+): error: (.*)$')
while True:
    r = subprocess.run(['javac','-Xmaxerrs','1000000','-nowarn','-proc:none','-encoding','UTF-8','-source','8','-target','8','-Xlint:-options',
                        '-d',out,'-cp',':'.join(cp)] + files + gen, capture_output=True, text=True)
    bad = {}
    for line in r.stderr.splitlines():
        m = err_re.match(line)
        if m:
            p = os.path.relpath(m.group(1))
            bad.setdefault(p, []).append(m.group(2)+': '+m.group(3))
    if r.returncode == 0: break
    if not bad:
        print(r.stderr[-3000:]); sys.exit(1)
    genbad = [b for b in bad if b.startswith('target/') ]
    if genbad: print('errors in generated:', genbad, bad[genbad[0]][:5]); sys.exit(1)
    for b in bad:
        dropped[b] = bad[b]
    files = [f for f in files if os.path.relpath(f) not in bad]
main = sorted(d for d in dropped if d.startswith('src/main/java/'))
stub = sorted(d for d in dropped if d.startswith('stubs/'))
print('compiling: %d, excluded: %d (stubs failing: %d)' % (len(files), len(main), len(stub)))
for s in stub: print('  STUB FAILS', s, dropped[s][:3])
if '--show' in sys.argv:
    for d in sorted(dropped):
        if any(a in d for a in sys.argv[sys.argv.index('--show')+1:]):
            print(d); [print('   ', e) for e in dropped[d][:15]]
open('target/fixpoint-excluded.txt','w').write('\n'.join(main)+'\n')
with open('target/fixpoint-errors.txt','w') as f:
    for d in sorted(dropped):
        f.write(d+'\n'); [f.write('    '+e+'\n') for e in dropped[d]]
if '--write-pom' in sys.argv:
    s = open('pom.xml').read()
    a = s.index('<!-- files that don\'t compile yet: this list only shrinks -->')
    a = s.index('\n', a) + 1
    b = s.index('          </excludes>', a)
    body = ''.join('            <exclude>%s</exclude>\n' % d[len('src/main/java/'):] for d in main)
    open('pom.xml','w').write(s[:a] + body + s[b:])
    print('pom.xml excludes written')
