#!/usr/bin/env python3
"""Shrinks the R classes aapt wrote: the app's R (com.ixnetor.community) keeps every id, without the
comments and with open nested classes; every other package's R extends those nested classes, so that
all packages share one set of ids (inherited static constants) without 100 copies of them."""
import os
import re
import sys

MAIN = 'com.ixnetor.community'


def main(root):
    main_path = os.path.join(root, *MAIN.split('.'), 'R.java')
    text = open(main_path).read()
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    text = re.sub(r'\n\s*\n', '\n', text)
    text = text.replace('public static final class', 'public static class')
    open(main_path, 'w').write(text)
    nested = re.findall(r'public static class (\w+) \{', text)
    for folder, _, files in os.walk(root):
        if 'R.java' not in files:
            continue
        path = os.path.join(folder, 'R.java')
        if path == main_path:
            continue
        package = os.path.relpath(folder, root).replace(os.sep, '.')
        body = ''.join('    public static final class %s extends %s.R.%s {}\n' % (n, MAIN, n) for n in nested)
        open(path, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))


if __name__ == '__main__':
    main(sys.argv[1])
