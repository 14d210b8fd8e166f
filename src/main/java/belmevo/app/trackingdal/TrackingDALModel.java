/*
 * A Realm record of one tracked number, keyed by the number itself. TrackingDAL hands out detached
 * copies, so setters change only the copy until it is passed to save or update, which replace the
 * stored record with the same number. EventRegistry fills trackInfoID during sync and creates
 * records holding only a number and that id.
 */
package belmevo.app.trackingdal;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One tracked number as stored in Realm: the user's alias and tag, the carriers, and what the last
 * query returned (trackRet, packageState, trackResult and latestEvent as JSON, specialEvent).
 */
public class TrackingDALModel extends RealmObject {
    /**
     * The key that copyToRealmOrUpdate replaces by and that delete looks up; two models with the
     * same number are one record.
     */
    @PrimaryKey
    private String trackNo;
    private String trackNoAlias;
    private int firstCarrier;
    private int secondCarrier;
    private boolean hadRead;
    /**
     * getActiveTrackings and getArchivedTrackings split the store on this flag.
     */
    private boolean archived;
    private int packageState;
    /**
     * Boxed, so it can be stored as null, as trackRet can, unlike the int fields, which default to
     * 0.
     */
    private Integer tagType;
    private String latestEvent;
    private Integer trackRet;
    private String specialEvent;
    private String trackResult;
    /**
     * Every list read in TrackingDAL sorts on this field, newest first.
     */
    private Date latestUpdateTime;
    private Date latestUnreadTrackTime;
    /** Added by schema version 2 (AppRealmMigration). */
    private Date latestTrackTime;
    private boolean showTranslateResult;
    /**
     * Set by EventRegistry from getTrackList, which writes it only when it differs.
     */
    private String trackInfoID;

    public String getTrackNo() {
        return trackNo;
    }

    /**
     * Changing the number on a copy and saving it stores a new record under the new number rather
     * than renaming the old one.
     */
    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    public String getTrackNoAlias() {
        return trackNoAlias;
    }

    public void setTrackNoAlias(String trackNoAlias) {
        this.trackNoAlias = trackNoAlias;
    }

    public int getFirstCarrier() {
        return firstCarrier;
    }

    public void setFirstCarrier(int firstCarrier) {
        this.firstCarrier = firstCarrier;
    }

    public int getSecondCarrier() {
        return secondCarrier;
    }

    public void setSecondCarrier(int secondCarrier) {
        this.secondCarrier = secondCarrier;
    }

    public boolean getHadRead() {
        return hadRead;
    }

    public void setHadRead(boolean hadRead) {
        this.hadRead = hadRead;
    }

    public boolean getArchived() {
        return archived;
    }

    /**
     * Reads the same field as getArchived.
     */
    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public int getPackageState() {
        return packageState;
    }

    public void setPackageState(int packageState) {
        this.packageState = packageState;
    }

    public Integer getTagType() {
        return tagType;
    }

    public void setTagType(Integer tagType) {
        this.tagType = tagType;
    }

    public String getLatestEvent() {
        return latestEvent;
    }

    public void setLatestEvent(String latestEvent) {
        this.latestEvent = latestEvent;
    }

    public Integer getTrackRet() {
        return trackRet;
    }

    public void setTrackRet(Integer trackRet) {
        this.trackRet = trackRet;
    }

    public String getSpecialEvent() {
        return specialEvent;
    }

    public void setSpecialEvent(String specialEvent) {
        this.specialEvent = specialEvent;
    }

    public String getTrackResult() {
        return trackResult;
    }

    public void setTrackResult(String trackResult) {
        this.trackResult = trackResult;
    }

    public Date getLatestUpdateTime() {
        return latestUpdateTime;
    }

    /**
     * Changing this moves the record in TrackingDAL's newest-first order once it is saved.
     */
    public void setLatestUpdateTime(Date latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public Date getLatestUnreadTrackTime() {
        return latestUnreadTrackTime;
    }

    public void setLatestUnreadTrackTime(Date latestUnreadTrackTime) {
        this.latestUnreadTrackTime = latestUnreadTrackTime;
    }

    public boolean getShowTranslateResult() {
        return showTranslateResult;
    }

    public void setShowTranslateResult(boolean showTranslateResult) {
        this.showTranslateResult = showTranslateResult;
    }

    public String getTrackInfoID() {
        return trackInfoID;
    }

    public void setTrackInfoID(String trackInfoID) {
        this.trackInfoID = trackInfoID;
    }
}
