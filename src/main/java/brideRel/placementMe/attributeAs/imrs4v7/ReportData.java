/*
 * Serializable bean holding five string fields, type, name, key, url and content, each with a
 * getter and setter. The fixed serialVersionUID keeps serialized forms readable across builds for
 * as long as the value stays the same.
 */
package brideRel.placementMe.attributeAs.imrs4v7;

import java.io.Serializable;

public class ReportData implements Serializable{
	
	private static final long serialVersionUID = -1573014580666550863L;
	private String type;
	private String name;
	private String key;
	private String url;
	private String content;
	
	public ReportData() {
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
}
