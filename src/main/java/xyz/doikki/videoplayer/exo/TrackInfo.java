/*
 * Immutable record of one media track: its renderer, group and track indices, its name and
 * language, and whether it is selected, with a readable text form.
 */
package xyz.doikki.videoplayer.exo;

public class TrackInfo {
    // 轨道渲染器的索引
    public final int rendererIndex;
    // 轨道组索引
    public final int groupIndex;
    // 轨道索引
    public final int trackIndex;
    // 轨道语言
    public final String language;
    // 轨道名字
    public final String trackName;
    // 轨道是否选中
    public final boolean selected;

    /**
     * The name comes before the language here, unlike the field order, so callers pass the name
     * fourth and the language fifth. All fields are final, so an instance never changes once
     * built.
     */
    public TrackInfo(int rendererIndex, int groupIndex, int trackIndex, String trackName,String language, boolean selected) {
        this.rendererIndex = rendererIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.language = language;
        this.trackName = trackName;
        this.selected = selected;
    }

    @Override
    public String toString() {
        // A null name or language prints as 'null' inside the quotes.
        return "TrackInfo{" +
                "rendererIndex=" + rendererIndex +
                ", groupIndex=" + groupIndex +
                ", trackIndex=" + trackIndex +
                ", trackName='" + trackName + '\'' +
                ", language='" + language + '\'' +
                ", selected=" + selected +
                '}';
    }
}
