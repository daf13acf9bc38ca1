#!/usr/bin/env python3
"""Writes the kotlinx.android.synthetic accessors from the layouts, as the Kotlin Android Extensions
plugin did at build time: for each layout that a source of the build set imports them for, package
kotlinx.android.synthetic.main.<layout> holds one property per view id on Activity, Dialog and Fragment,
and package ...<layout>.view one on View."""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
PLAIN_PACKAGES = {'View': 'android.view', 'ViewGroup': 'android.view', 'SurfaceView': 'android.view',
                  'TextureView': 'android.view', 'ViewStub': 'android.view', 'WebView': 'android.webkit'}


def view_type(element):
    tag = element.tag
    if tag == 'view':
        tag = element.get('class', 'View')
    if tag in ('include', 'merge', 'fragment', 'requestFocus', 'layout', 'data'):
        return 'android.view.View'
    if '.' in tag:
        return tag
    return PLAIN_PACKAGES.get(tag, 'android.widget') + '.' + tag


def ids_of(path):
    found = {}
    for element in ET.parse(path).getroot().iter():
        value = element.get(ANDROID + 'id')
        if value and value.startswith('@+id/'):
            name = value[len('@+id/'):]
            found.setdefault(name, view_type(element))
    return found


def write(out_dir, package, body):
    folder = os.path.join(out_dir, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'accessors.kt'), 'w') as f:
        f.write('@file:Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST", "unused")\n')
        f.write('package %s\n\nimport com.ixnetor.community.R\n\n%s' % (package, body))


def imported_layouts(source_dir):
    found = set()
    for folder, _, files in os.walk(source_dir):
        for name in files:
            if name.endswith('.kt'):
                text = open(os.path.join(folder, name), encoding='utf-8').read()
                found.update(re.findall(r'import kotlinx\.android\.synthetic\.main\.(\w+)', text))
    return found


def main(layout_dir, out_dir, source_dir):
    if not os.path.isdir(layout_dir):
        return
    for layout in sorted(imported_layouts(source_dir)):
        file_name = layout + '.xml'
        if not os.path.exists(os.path.join(layout_dir, file_name)):
            continue
        ids = ids_of(os.path.join(layout_dir, file_name))
        if not ids:
            continue
        main_lines, view_lines = [], []
        for name, kind in sorted(ids.items()):
            if not re.match(r'^[A-Za-z_][A-Za-z0-9_]*$', name):
                continue
            main_lines.append('val android.app.Activity.%s: %s get() = findViewById<%s>(R.id.%s)' % (name, kind, kind, name))
            main_lines.append('val android.app.Dialog.%s: %s get() = findViewById<%s>(R.id.%s)' % (name, kind, kind, name))
            main_lines.append('val androidx.fragment.app.Fragment.%s: %s get() = requireView().findViewById<%s>(R.id.%s)' % (name, kind, kind, name))
            view_lines.append('val android.view.View.%s: %s get() = findViewById<%s>(R.id.%s)' % (name, kind, kind, name))
        base = 'kotlinx.android.synthetic.main.' + layout
        write(out_dir, base, '\n'.join(main_lines) + '\n')
        write(out_dir, base + '.view', '\n'.join(view_lines) + '\n')


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2], sys.argv[3])
