/*
 * Holds one post's text, set by the constructor through the same setter used to change it later.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS;

public class RecyclerPostItem {

    private String postContent;

    public RecyclerPostItem(String postContent) {

        setPostContent(postContent);

    }

    public String getPostContent() {

        return postContent;

    }

    public void setPostContent(String postContent) {

        this.postContent = postContent;

    }

}
