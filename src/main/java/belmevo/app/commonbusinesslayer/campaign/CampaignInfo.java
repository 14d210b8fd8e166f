package belmevo.app.commonbusinesslayer.campaign;

/**
 * The campaign configuration as last loaded: the current campaign (null when there is none) and when it was read.
 */
public class CampaignInfo {
    public final CampaignItem campaign;
    public final long loadedAt;

    public CampaignInfo(CampaignItem campaign, long loadedAt) {
        this.campaign = campaign;
        this.loadedAt = loadedAt;
    }
}
