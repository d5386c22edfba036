/*
 * Rebuilds a new bundle from a base bundle and a zipped text patch. applyBundlePatch first uses
 * isEntriesInsideDir to check that every zip entry resolves inside the unzip directory. It then
 * unzips the archive, reads the first extracted file as diff-match-patch text, applies it to the
 * base bundle content, and writes the result only when every hunk matched. Any exception yields
 * false, and the finally block can remove the zip and the extracted patch file whatever the
 * outcome.
 */
package com.evlenor.guanjia.reactnative.bundle;

import com.evlenor.guanjia.baselib.utils.diff_match_patch;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class BundlePatcher {

    /**
     * Returns true only when the patched text was written to newBundleFileSaveFilePath. False
     * covers an entry outside the unzip directory, an unmatched hunk, a failed write or any thrown
     * exception.
     */
    public static boolean applyBundlePatch(
            String baseBundlePath,
            String zipPatchFilePath,
            String zipPatchUnzipDirPath,
            String newBundleFileSaveFilePath,
            boolean isDeleteZipPatchAndUnzipFile) {
        File unzipPatchFile = null;
        try {
            if (!isEntriesInsideDir(zipPatchFilePath, zipPatchUnzipDirPath)) {
                return false;
            }
            List<File> unzipFiles = ZipUtils.unzipFile(zipPatchFilePath, zipPatchUnzipDirPath);
            // Only the first extracted file is used as the patch, and any other entries stay in
            // the unzip directory. The variable is declared outside the try so that finally can
            // delete the file.
            unzipPatchFile = unzipFiles.get(0);

            String patchContent = FileIOUtils.readFile2String(unzipPatchFile);
            diff_match_patch diffMatchPatch = new diff_match_patch();
            List<diff_match_patch.Patch> patches = diffMatchPatch.patch_fromText(patchContent);
            String baseBundleContent = FileIOUtils.readFile2String(baseBundlePath);
            // patch_apply returns two elements: index 0 is the patched text, and index 1 holds one
            // boolean per patch telling whether it matched.
            Object[] objects = diffMatchPatch.patch_apply((LinkedList<diff_match_patch.Patch>) patches, baseBundleContent);
            boolean[] booleans = (boolean[]) objects[1];
            boolean isPass = true;
            // A null or empty result array leaves isPass true, so the patched text is still
            // written. For example, results {true, false, true} stop at index 1 and nothing is
            // written.
            if (booleans != null && booleans.length > 0) {
                for (int i = 0; i < booleans.length; i++) {
                    if (!booleans[i]) {
                        isPass = false;
                        break;
                    }
                }
            }
            if (isPass) {
                return FileIOUtils.writeFileFromString(newBundleFileSaveFilePath, String.valueOf(objects[0]));
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Cleanup runs on success and on failure alike. The unzip directory itself and any
            // extra entries are left in place.
            if (isDeleteZipPatchAndUnzipFile) {
                try {
                    new File(zipPatchFilePath).delete();
                    if (unzipPatchFile != null) {
                        unzipPatchFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static boolean isEntriesInsideDir(String zipFilePath, String destDirPath) throws IOException {
        // The trailing separator makes the prefix test match whole directory names. With dest
        // /data/p, an entry that resolves to /data/p2/x fails because it does not start with
        // "/data/p/".
        String destPath = new File(destDirPath).getCanonicalPath() + File.separator;
        ZipFile zipFile = new ZipFile(zipFilePath);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                // getCanonicalPath resolves ".." segments, so an entry named "../x" lands outside
                // destPath and rejects the whole archive.
                String entryPath = new File(destDirPath, entries.nextElement().getName()).getCanonicalPath();
                if (!entryPath.startsWith(destPath)) {
                    return false;
                }
            }
        } finally {
            zipFile.close();
        }
        return true;
    }
}
