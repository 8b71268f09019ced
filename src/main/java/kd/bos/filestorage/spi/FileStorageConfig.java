/*
 * Holds the connection settings for one file server as a mutable bean, which a FileStorageService
 * receives through setConfig: server URL, credentials and auth type, container, upload size and
 * timeout limits, and preview options. Values come either all at once from the full constructor or
 * one by one through setters; nothing is checked or given a default.
 */
package kd.bos.filestorage.spi;

import kd.sdk.annotation.SdkPublic;

@SdkPublic
public class FileStorageConfig {

	private String fileServerHttpUrl;
	private String authType;
	private String authPassword;
	private String authUserName;
	private String container;
	private int maxUploadSize;
	private int uploadTimeout;
	private String previewUrl;
	private boolean previewCacheEnable;

	/**
	 * Leaves every string null, both int limits 0 and previewCacheEnable false until the setters
	 * run.
	 */
	public FileStorageConfig() {
	}

	/**
	 * Argument order differs from field order: authType follows container, and uploadTimeout comes
	 * before maxUploadSize, so swapping the two ints still compiles but stores each limit in the
	 * other field.
	 */
	public FileStorageConfig(String fileServerUrl, String authUserName, String authPassword, String container, String authType, int uploadTimeout, int maxUploadSize, boolean previewCacheEnable, String previewUrl) {
		this.authType = authType;
		this.authPassword = authPassword;
		this.authUserName = authUserName;
		// The fileServerUrl argument is the value later returned by getFileServerHttpUrl.
		this.fileServerHttpUrl = fileServerUrl;
		this.container = container;
		this.maxUploadSize = maxUploadSize;
		this.uploadTimeout = uploadTimeout;
		this.previewUrl = previewUrl;
		this.previewCacheEnable = previewCacheEnable;
	}

	public String getAuthPassword() {
		return authPassword;
	}

	public void setAuthPassword(String authPassword) {
		this.authPassword = authPassword;
	}

	public String getAuthUserName() {
		return authUserName;
	}

	public void setAuthUserName(String authUserName) {
		this.authUserName = authUserName;
	}

	public String getFileServerHttpUrl() {
		return fileServerHttpUrl;
	}

	public void setFileServerHttpUrl(String fileServerHttpUrl) {
		this.fileServerHttpUrl = fileServerHttpUrl;
	}

	public int getUploadTimeout() {
		return uploadTimeout;
	}

	public void setUploadTimeout(int uploadTimeout) {
		this.uploadTimeout = uploadTimeout;
	}

	public int getMaxUploadSize() {
		return maxUploadSize;
	}

	public void setMaxUploadSize(int maxUploadSize) {
		this.maxUploadSize = maxUploadSize;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public boolean isPreviewCacheEnable() {
		return previewCacheEnable;
	}

	public void setPreviewCacheEnable(boolean previewCacheEnable) {
		this.previewCacheEnable = previewCacheEnable;
	}

	public String getContainer() {
		return container;
	}

	public void setContainer(String container) {
		this.container = container;
	}

	public String getAuthType() {
		return authType;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}

}
