/*
 * Room entity for the appversion table, keyed by platform so that each platform keeps at most one
 * row describing its release: version string, title, message text, download url and the upgrade
 * flag.
 */
package com.obnerio.database.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Latest app version of a platform (1 = public app, 2 = institution app); mandatory_upgrade 1
 * forces the update.
 */
@Entity(tableName = "appversion")
public class RwAppVersionBean {

    /**
     * The key comes from the data rather than autoGenerate, so storing a newer release for the
     * same platform must replace or update the existing row.
     */
    @PrimaryKey
    private int platform;
    private String version;
    private String title;
    private String message;
    private String url;
    private int mandatory_upgrade;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMandatory_upgrade() {
        return mandatory_upgrade;
    }

    public void setMandatory_upgrade(int mandatory_upgrade) {
        this.mandatory_upgrade = mandatory_upgrade;
    }
}
