/* Stand-in for StarrySky (com.lzx.starrysky), which can't be had here: own code written from the app's calls. */
package com.lzx.starrysky;

/**
 * One playable song: its id, name, stream url and cover.
 */
public class SongInfo {
    /**
     * StarrySky's SongInfo also has artist, duration and more; this stub keeps only these four.
     */
    private String songId = "";
    private String songName = "";
    private String songUrl = "";
    private String songCover = "";

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongCover() {
        return songCover;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }
}
