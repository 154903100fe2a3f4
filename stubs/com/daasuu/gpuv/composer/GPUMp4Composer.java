// Stand-in for GPUVideo-android's GPUMp4Composer (com.github.MasayukiSuda:GPUVideo-android, on JitPack
// only, not served): start() writes the output file as a copy of the input on its own thread and reports
// progress and completion (or the failure) to the listener. No video is drawn: the filter is not applied.
package com.daasuu.gpuv.composer;

import com.daasuu.gpuv.egl.filter.GlWatermarkFilter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class GPUMp4Composer {
    private final String srcPath;
    private final String destPath;
    private Listener listener;

    public GPUMp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /**
     * The filter is ignored here, while the library draws it onto every frame it writes.
     */
    public GPUMp4Composer filter(GlWatermarkFilter filter) {
        return this;
    }

    public GPUMp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public GPUMp4Composer start() {
        new Thread(() -> {
            try {
                Files.copy(Paths.get(srcPath), Paths.get(destPath), StandardCopyOption.REPLACE_EXISTING);
                listener.onProgress(1);
                listener.onCompleted();
            } catch (IOException e) {
                listener.onFailed(e);
            }
        }).start();
        return this;
    }

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onFailed(Exception exception);
    }
}
