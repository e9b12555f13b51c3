#!/usr/bin/env bash
# Runs PDF.main on the sample product: it reads "c:\sm\abc.txt" and
# "c:\sm\pppconfig.ini" from the working folder, here run/.
set -euo pipefail
cd "$(dirname "$0")"
[ -f target/test-classes/com/hp/ov/lic/util/PDFWriter.class ] || mvn -B -q test-compile
mkdir -p run
java -cp target/test-classes:target/classes com.hp.ov.lic.util.PDFWriter conf/sample-pdf.txt 'run/c:\sm\abc.txt'
cp conf/pppconfig.ini 'run/c:\sm\pppconfig.ini'
cd run
exec java -cp ../target/classes com.hp.ov.lic.pdf.PDF
