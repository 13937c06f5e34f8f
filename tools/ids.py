#!/usr/bin/env python3
"""Writes src/main/res/values/ids.xml declaring every @+id used in src/main/res (aapt 1 needs them
declared in values for public.xml to pin them). Then runs ../shared/tools/public_ids.py."""
import glob, re, subprocess, os
ids = set()
for p in glob.glob('src/main/res/**/*.xml', recursive=True):
    if p.endswith('values/ids.xml'): continue
    ids.update(re.findall(r'@\+id/(\w+)', open(p, encoding='utf-8').read()))
with open('src/main/res/values/ids.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- every id the layouts define, so that public.xml can pin them -->\n<resources>\n')
    for i in sorted(ids): f.write('    <item type="id" name="%s"/>\n' % i)
    f.write('</resources>\n')
subprocess.run(['python3', '../shared/tools/public_ids.py'], check=True)
