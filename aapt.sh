#!/usr/bin/env bash
# Maven puts no AAR on a class path: explodes the AARs that copy-dependencies put in target/aar
# (target/test-aar for the tests), unzips their classes, and compiles their res with the app's
# by aapt, which generates the R class of every package.
set -e
mkdir -p target/classes target/test-classes target/generated-sources/aapt
for kind in aar test-aar; do
  out=target/classes
  if [ $kind = test-aar ]; then out=target/test-classes; fi
  for a in target/$kind/*.aar; do
    d=${a%.aar}
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $out -x 'META-INF/*'; fi
    done
  done
done
res=''
for r in target/aar/*/res; do res="$res -S $r"; done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/aar/*/AndroidManifest.xml | tr '\n' ':')
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" -S src/main/res $res \
  -J target/generated-sources/aapt -F target/resources.ap_ \
  --extra-packages "${packages}io.aida.plato.app"
