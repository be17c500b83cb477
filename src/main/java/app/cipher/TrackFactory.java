package app.cipher;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Locale;

import app.id3.ID3Frame;
import app.id3.ID3FrameGroup;
import app.id3.ID3Tag;
import app.id3.ID3v2Tag;
import app.id3.Mp3File;
import app.logging3.Logger2;
import app.logging3.MediaInfoReader;
import app.logging3.StringUtils;
import net.solnoto.core.model.Track;

public class TrackFactory {

	private static final String logTag = "pa.q";

	public static Track trackFromUri(Uri uri) {
		try {
			if (uri.getScheme() != null && uri.getScheme().equalsIgnoreCase("content")) {
				return TrackDatabase.getInstance().trackFromUri(uri);
			} else {
				Track track = new Track(3);
				File file = new File(uri.getPath());
				track.setFromFileName(file.getName());
				track.setCoverUrl(file.getPath());
				return track;
			}
		} catch (Exception e) {
			Logger2.logExceptionWithTag("Tools", e);
			return null;
		}
	}

	public static Track buildTrack(Uri uri, File strFinalFile, File strTempFile) {
		try {
			Track track = trackFromUri(uri);
			if (track != null) {
				MediaInfoReader mediaInfoReader = new MediaInfoReader(strFinalFile.getAbsolutePath());
				if (!mediaInfoReader.isReady())
					return null;
				track.setDurationFromText(mediaInfoReader.getDuration());
				track.setTrackId(String.format(Locale.getDefault(), "%.0f", strFinalFile.length() / (1024f * 1024)));
				if (!TextUtils.isEmpty(mediaInfoReader.getArtist()))
					track.getArtist().setName(mediaInfoReader.getArtist());
				if (!TextUtils.isEmpty(mediaInfoReader.getTitle()))
					track.setSongTitle(track.cleanFileName(mediaInfoReader.getTitle()));
				track.updateVersion(getTrackDuration(strFinalFile.getAbsolutePath()));
				track.setLengthSeconds(getCreationTime(strTempFile));
				if (!TextUtils.isEmpty(track.getDurationText()))
					return track;
			}
		} catch (Exception e) {
			Logger2.logExceptionWithTag("TrackBuilder", e);
		}
		return null;
	}

	private static String getCreationTime(File file) throws IOException {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			BasicFileAttributes fileAttributes = Files.readAttributes(Paths.get(file.getAbsolutePath()),
					FileAttributesHelper.getBasicFileAttributesClass());
			return String.valueOf(fileAttributes.creationTime().toMillis());
		}
		return String.valueOf(file.lastModified());
	}

	public static long getTrackDuration(String URI) {
		long trackDuration = -1L;
		try {
			Mp3File mp3File = new Mp3File(URI, false);
			trackDuration = Long.parseLong(readId3TrackId(mp3File));
		} catch (Exception e) {
		}
		if (trackDuration == -1L)
			try {
				trackDuration = getDurationFromPath(URI);
			} catch (Exception e) {
			}
		return trackDuration;
	}

	private static long getDurationFromPath(String URI) {
		long result;
		try {
			result = StringUtils.pathToLong(URI);
		} catch (Exception e) {
			return -1L;
		}
		return -result;
	}

	private static String readId3TrackId(Mp3File mp3File) {
		String returnStr = "";
		try {
			ID3Tag id3v1Tag = mp3File.getTag();
			if (id3v1Tag != null) {
				ID3FrameGroup id3FrameGroup = (ID3FrameGroup) id3v1Tag.getFrameGroups().get("TXXX");
				if (id3FrameGroup != null) {
					ID3Frame frame = (ID3Frame) id3FrameGroup.getFrames().get(0);
					String values = new String(frame.getData());
					String value[] = values.split("\u0000");
					if (!value[2].isEmpty()) {
						if (value[2].matches("\\d+")) {
							returnStr = value[2];
							if (!value[1].equals("ZN")) {
								returnStr = "";
							}
						}
					}
				}
			}
		} catch (Exception ignored) {
		}
		return returnStr;
	}

	public static void writeId3Tag(Mp3File filePath, Track track) {
		Logger2.info(logTag, "updateId3TagInMp3File");
		try {
			String trackId = "\u0000" + "ZN" + "\u0000" + track.getVersion();
			ID3Tag id3v2Tag = new ID3v2Tag();
			id3v2Tag.setTitle(track.getSongTitle());
			id3v2Tag.setArtist(track.getArtist().getName());

			ID3FrameGroup id3FrameGroup = new ID3FrameGroup("TXXX");
			ID3Frame frame = new ID3Frame("TXXX", trackId.getBytes());
			id3FrameGroup.addFrame(frame);

			id3v2Tag.getFrameGroups().put("TXXX", id3FrameGroup);

			filePath.setTag(id3v2Tag);
		} catch (Exception e) {
			Logger2.logExceptionWithMessage(logTag, "updateId3TagInMp3File exception", e);
		}
	}
}
