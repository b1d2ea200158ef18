#!/usr/bin/env bash
# Unpacks every AAR: classes.jar and libs/*.jar into target/classes, res/ and the manifest into
# target/aars/NAME for aapt2. Keeps META-INF/*.kotlin_module (Kotlin needs them for top-level functions).
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes aars
for aar in aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="aars/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "../../$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd classes && jar xf "../$j")
  done
  rm -f "$dir"/classes.jar
  touch "$dir/.done"
done
rm -f classes/META-INF/MANIFEST.MF classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/*.DSA
