#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks the AARs that maven-dependency-plugin copied
# into aars/main and aars/test, puts their classes on the compile and test class paths, and runs
# Debian's aapt for the R classes of the app and of every library, and the resource APK.
# Arguments: the project folder, aapt's -I framework APK.
set -e
base=$1
res=(); pkgs=()
for scope in main test; do
  out=classes; [ $scope = test ] && out=test-classes
  mkdir -p $out
  for aar in aars/$scope/*.aar; do
    dir=unpacked/$(basename $aar .aar)
    rm -rf $dir; mkdir -p $dir; unzip -qo $aar -d $dir
    for jar in $dir/classes.jar $dir/libs/*.jar; do
      [ -f $jar ] && unzip -qo $jar -d $out -x 'META-INF/*'
    done
    if [ $scope = main ]; then
      [ -d $dir/res ] && res+=(-S $dir/res)
      pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
    fi
  done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M $base/src/main/AndroidManifest.xml \
  -I $2 -S $base/src/main/res "${res[@]}" \
  --extra-packages $(IFS=:; echo "${pkgs[*]}") -J generated-sources/r -F resources.ap_
