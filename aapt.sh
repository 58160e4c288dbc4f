#!/bin/sh
# Puts the classes of the aar dependencies (copied to target/aar) on the classpath, then builds
# each R class and the resource apk that Robolectric loads with Debian's aapt.
set -e
cd target
S= P=
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  if [ -f $d/res/values/values.xml ]; then
    sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml
    S="$S -S $d/res" P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
mkdir -p r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk -A ../src/main/assets
javac -d classes $(find r -name R.java)
echo android_resource_apk=$PWD/app.apk > test-classes/com/android/tools/test_config.properties
