#!/bin/sh
# Run by Maven: the AARs' classes go on the class path; aapt compiles their resources with the app's.
set -e
cd target
mkdir -p classes gen aapt
for aar in dependency/*.aar; do
  d=${aar%.aar}
  mkdir -p $d && (cd $d && jar xf ../../$aar) && (cd classes && jar xf ../$d/classes.jar)
  [ -f $d/res/values/values.xml ] && sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
# this aapt knows attributes up to API 29
sed 's/android:dataExtractionRules="[^"]*"//' ../src/main/AndroidManifest.xml > aapt/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M aapt/AndroidManifest.xml -S ../src/main/res $res -J gen \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -F app.apk
rm -r gen/jalvinix
javac -nowarn -d classes $(find gen -name R.java)
