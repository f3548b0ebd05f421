/*
 * Plain data holder for one category, filled from the JSON array returned by the category request.
 * The category adapter reads only name, classid and fixAppLogoUrl. The other fields are stored and
 * exposed through getters and setters only. Each int field defaults to 0 when the JSON leaves it
 * out, and each String field defaults to null.
 */
package com.sollaro.zjzgcloud.main.fragment2_category.model;

public class CategoryBean {
	
	private String applogo;
	private int classid;
	private String fixAppLogoUrl;
	private String fixMinLogoUrl;
	private String minlogo;
	private String name;
	private int parentid;
	
	public String getApplogo() { return applogo; }
	
	public void setApplogo(String applogo) { this.applogo = applogo; }
	
	public int getClassid() { return classid; }
	
	public void setClassid(int classid) { this.classid = classid; }
	
	public String getFixAppLogoUrl() { return fixAppLogoUrl; }
	
	public void setFixAppLogoUrl(String fixAppLogoUrl) { this.fixAppLogoUrl = fixAppLogoUrl; }
	
	public String getFixMinLogoUrl() { return fixMinLogoUrl; }
	
	public void setFixMinLogoUrl(String fixMinLogoUrl) { this.fixMinLogoUrl = fixMinLogoUrl; }
	
	public String getMinlogo() { return minlogo; }
	
	public void setMinlogo(String minlogo) { this.minlogo = minlogo; }
	
	public String getName() { return name; }
	
	public void setName(String name) { this.name = name; }
	
	public int getParentid() { return parentid; }
	
	public void setParentid(int parentid) { this.parentid = parentid; }
}
