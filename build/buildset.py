#!/usr/bin/env python3
"""Gathers the build set into target/build-src: every source file under src/main/java and stubs/,
less the files of src/main/java named in build/excluded.txt (the files not in the build yet, one
path a line relative to src/main/java; '#' starts a comment)."""
import os
import shutil

ROOTS = ['src/main/java', 'stubs']
OUT = 'target/build-src'


def excluded():
    names = set()
    if os.path.exists('build/excluded.txt'):
        for line in open('build/excluded.txt'):
            line = line.split('#', 1)[0].strip()
            if line:
                names.add(line)
    return names


def main():
    skip = excluded()
    shutil.rmtree(OUT, ignore_errors=True)
    count = 0
    for root in ROOTS:
        for folder, _, files in os.walk(root):
            for name in files:
                if not name.endswith(('.java', '.kt')):
                    continue
                source = os.path.join(folder, name)
                relative = os.path.relpath(source, root)
                if root == 'src/main/java' and relative in skip:
                    continue
                target = os.path.join(OUT, relative)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copyfile(source, target)
                count += 1
    print('build set: %d source files' % count)


if __name__ == '__main__':
    main()
