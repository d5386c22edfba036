// Stand-in for Luban (top.zibin:Luban, not served), under the obfuscated name the project uses:
// f_2 is OnCompressListener, told when an asynchronous compression starts, succeeds or fails.
package top.zibin.luban;

import java.io.File;

public interface f_2 {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
