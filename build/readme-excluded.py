#!/usr/bin/env python3
"""Prints the README's list of first-commit files still out of the build (build/excluded.txt), grouped by folder."""
import collections, os
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REASONS = [
    ("belmevo/app/ui/deal/page/lightinthebox/", "partner shop web page (issue 6, job 6): its binding, client and navigator are not joined to the shared partner page yet"),
    ("belmevo/app/ui/track/page/carriersearch/", "carrier search and report (issue 5, job 8): not joined yet"),
    ("belmevo/app/ui/track/page/carrierselect/", "carrier select (issue 5, job 8): not joined yet"),
    ("belmevo/app/ui/track/", "track tab (issue 5): waits for its missing classes (track component, carrier and tracking services, bindings)"),
    ("belmevo/app/ui/widget/", "home-screen widget (issue 5): waits for the track classes it shows"),
    ("belmevo/app/ui/deal/", "deals (issue 6): waits for its missing classes (deal dependencies, modules, bindings)"),
    ("belmevo/app/deal/", "deals (issue 6): waits for the deal dependencies and config loader"),
    ("belmevo/app/ui/flutter/", "Flutter host (issue 6): waits for the Flutter stand-in and the bridge's services"),
    ("belmevo/app/carrier/", "carrier website dialog (issue 6)"),
    ("belmevo/app/ui/user/", "user centre (issue 7): waits for its missing screens, services and bindings"),
    ("belmevo/app/ui/donate/", "donate (issue 7)"),
    ("belmevo/app/member/", "membership (issue 7): waits for the pay classes"),
    ("belmevo/app/oauth/", "OAuth consent (issue 7)"),
    ("belmevo/app/ui/main/", "main screen (issue 2): waits for its four tab fragments (track, deals, me, ship)"),
    ("belmevo/app/uikit/", "uikit (issue 4): waits for the module framework, its bindings and layouts"),
    ("belmevo/app/", "waits for missing classes of its area"),
]
by = collections.defaultdict(list)
for line in open(os.path.join(root, "build", "excluded.txt")):
    path = line.split("#")[0].strip()
    if path:
        reason = next(r for p, r in REASONS if path.startswith(p))
        by[reason].append(path)
for reason, paths in by.items():
    print(f"- {reason}: {len(paths)} files")
    folders = collections.defaultdict(list)
    for p in paths:
        folders[os.path.dirname(p)].append(os.path.basename(p))
    for f, names in sorted(folders.items()):
        print(f"  - `{f.replace('belmevo/app/', '')}/`: " + ", ".join(sorted(names)))
