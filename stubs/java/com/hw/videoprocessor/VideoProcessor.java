/* Stand-in for VideoProcessor (com.hw.videoprocessor), which can't be had here: own code written from the app's calls. */
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Video re-encoding entry point: VideoProcessor.processor(context) gives a Processor to fill in
 * and run.
 */
public class VideoProcessor {

    private VideoProcessor() {
    }

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    /**
     * One processing job. This stand-in has no encoder: process() writes the input stream to
     * the output file unchanged (the size, bitrate and frame-rate targets are recorded only) and
     * reports the share of bytes written to the progress listener, ending with exactly 1.
     */
    public static class Processor {
        private final Context context;
        private String input;
        private String output;
        private int outWidth;
        private int outHeight;
        private int bitrate;
        private int frameRate;
        private VideoProgressListener listener;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor outWidth(int outWidth) {
            this.outWidth = outWidth;
            return this;
        }

        public Processor outHeight(int outHeight) {
            this.outHeight = outHeight;
            return this;
        }

        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Runs the job on the calling thread. */
        public void process() throws Exception {
            if (input == null || output == null) {
                throw new IllegalArgumentException("input and output must be set");
            }
            File source = new File(input);
            long total = source.length();
            long written = 0;
            float reported = -1f;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    // Whole percents below 100; 1 itself is reported once the file is closed.
                    float progress = total > 0 ? Math.min(.99f, (int) (written * 100 / total) / 100f) : 0f;
                    if (listener != null && progress != reported) {
                        reported = progress;
                        listener.onProgress(progress);
                    }
                }
            } catch (IOException e) {
                new File(output).delete();
                throw e;
            }
            if (listener != null) {
                listener.onProgress(1f);
            }
        }
    }
}
