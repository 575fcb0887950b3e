/*
 * Assembles a multipart body in a ByteArrayOutputStream and exposes it as an Apache HttpEntity.
 * Every addPart variant first calls writeBoundary, which writes the opening boundary only once per
 * body. getContentLength calls writeEnd to append the closing marker before measuring, so it has
 * to run before writeTo if the body is to be terminated. The 30-character boundary is fixed per
 * instance and is also advertised by getContentType. IOExceptions while appending are caught and
 * ignored, so a part that fails partway leaves the bytes already written.
 */
package brideRel.flexibilityIconRelational.http;

import com.seltenix.template.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import brideRel.flexibilityIconRelational.logging.IoUtils;

/**
 * Request body built in memory from parts separated by a random boundary.
 */
final class MultipartEntity implements HttpEntity 
{
	/**
	 * Pool for the boundary; each of the 30 positions picks from it uniformly with
	 * java.util.Random.
	 */
	private final static char[] boundaryChars = StringFog.decrypt("").toCharArray();

	private String boundary = null;

	ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	/**
	 * Once set, writeEnd returns at once, so repeated getContentLength calls keep the same length.
	 */
	boolean finished = false;
	/**
	 * Keeps the opening boundary to a single write, however many parts are added.
	 */
	boolean boundaryWritten = false;

	public MultipartEntity() 
	{
		final StringBuffer buf = new StringBuffer();
		final Random rand = new Random();

		for (int i = 0; i < 30; i++) 
		{
			buf.append(boundaryChars[rand.nextInt(boundaryChars.length)]);
		}

		this.boundary = buf.toString();
	}

	public void writeBoundary() 
	{
		if (this.boundaryWritten == false) 
		{
			try 
			{
				this.buffer.write((StringFog.decrypt("") + this.boundary + "\r\n").getBytes ());
			}
			catch (IOException ex) 
			{
			}
		}

		this.boundaryWritten = true;
	}

	public void writeEnd() 
	{
		if (true == this.finished) 
		{
			return;
		}
		try 
		{

			this.buffer.write((StringFog.decrypt("") + this.boundary + StringFog.decrypt("")).getBytes());
		} 
		catch (IOException ex) 
		{
		}

		this.finished = true;
	}

	public void addPart(final String key, final String value) 
	{
		this.writeBoundary();
		try 
		{
			this.buffer.write((StringFog.decrypt("") + key + StringFog.decrypt("")).getBytes ());
			this.buffer.write(value.getBytes());
			// A text part ends with the next boundary line, so the following part starts directly
			// with its own headers.
			this.buffer.write((StringFog.decrypt("") + this.boundary + "\r\n").getBytes ());
		}
		catch (IOException ex) 
		{
		}
	}

	public void addPart(final String key, final String fileName,InputStream fin, boolean isLast) 
	{
		this.addPart(key, fileName, fin,StringFog.decrypt(""), isLast);
	}

	public void addPart(final String key, final String fileName,final InputStream fin, String type, boolean isLast) 
	{
		this.writeBoundary();
		try 
		{
			type =StringFog.decrypt("") + type + "\r\n";
			this.buffer.write((StringFog.decrypt("") + key + StringFog.decrypt("") + fileName + StringFog.decrypt("")).getBytes ());
			this.buffer.write(type.getBytes());
			this.buffer.write(StringFog.decrypt("").getBytes ());
			// The stream is copied in 4 KB chunks until read returns -1.
			final byte[] tmp = new byte[4096];
			int len = 0;
			while ((len = fin.read(tmp)) != -1) 
			{
				this.buffer.write(tmp, 0, len);
			}

			// Leaves out the trailing boundary for the last file part, after which writeEnd
			// appends its own boundary line.
			if (false == isLast) 
			{
				this.buffer.write((StringFog.decrypt("") + this.boundary + "\r\n").getBytes ());
			}

			this.buffer.flush();
		}
		catch (IOException ex) 
		{

		}
		finally 
		{
			// The stream is closed here on every path, so the caller hands ownership of fin to
			// this method.
			IoUtils.closeQuietly (fin);
		}
	}

	public void addPart(final String key, final File value, boolean isLast)
	{
		try 
		{
			// If the file is missing, the exception is thrown before addPart runs, so nothing is
			// written, not even the boundary.
			this.addPart(key, value.getName(), new FileInputStream(value), isLast);
		} 
		catch (FileNotFoundException ex) 
		{

		}
	}

	@Override
	public long getContentLength() 
	{
		this.writeEnd();

		// Each call copies the whole buffer just to measure its length.
		return this.buffer.toByteArray().length;
	}

	@Override
	public Header getContentType() 
	{
		return new BasicHeader(StringFog.decrypt(""),StringFog.decrypt("") + this.boundary);
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException 
	{
		// Writes the buffer as it stands; if neither getContentLength nor writeEnd was called
		// first, the closing marker is not included.
		outstream.write(this.buffer.toByteArray());
	}

	@Override
	public void consumeContent() throws IOException, UnsupportedOperationException 
	{
		// isStreaming always returns false, so this never throws and there is nothing to release.
		if (true == this.isStreaming()) 
		{
			throw new UnsupportedOperationException(StringFog.decrypt(""));
		}
	}

	@Override
	public InputStream getContent() throws IOException, UnsupportedOperationException 
	{
		// Each call returns a new stream over a copy of the bytes written so far.
		return new ByteArrayInputStream(this.buffer.toByteArray());
	}

	@Override
	public boolean isRepeatable()
	{

		return false;
	}

	@Override
	public Header getContentEncoding()
	{
		return null;
	}

	@Override
	public boolean isChunked()
	{
		return false;
	}

	@Override
	public boolean isStreaming() 
	{

		return false;
	}
}
