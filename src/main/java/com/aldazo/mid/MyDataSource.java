/*
 * Passes the locator to DataSource and nothing more: connect, disconnect, start and stop do
 * nothing, while the content type, controls and streams are all reported as null.
 */
package com.aldazo.mid;

import java.io.IOException;

import javax.microedition.media.Control;
import javax.microedition.media.protocol.DataSource;
import javax.microedition.media.protocol.SourceStream;

class MyDataSource extends DataSource {

	MyDataSource(String locator) {
		super(locator);

	}

	public void connect() {

	}

	public void disconnect() {

	}

	public String getContentType() {
		return null;
	}

	public Control[] getControls() {
		return null;
	}

	public Control getControl(String ID) {
		return null;
	}

	public void start() throws IOException {

	}

	public void stop() throws IOException {

	}

	public SourceStream[] getStreams() {
		return null;
	}

}
