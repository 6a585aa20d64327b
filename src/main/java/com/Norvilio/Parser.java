package com.Norvilio;

import android.util.Xml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the feed's XML files. Each record element (category or story) holds one child element a
 * field; a field that a record lacks reads as "", so the lists of one file stay parallel.
 */
public class Parser {

	/**
	 * The result has one list per field, in this order; callers read the lists by index.
	 */
	static final List<String> CATEGORY_FIELDS = Arrays.asList("id", "name", "image", "largeimage");

	/**
	 * There are fourteen fields, and list i holds field i, so descrip is list 8.
	 */
	static final List<String> STORY_FIELDS = Arrays.asList("boxid", "parentid", "headline",
			"storydate", "imgpath", "thumimg", "largeimgpath", "largeimg", "descrip", "syno",
			"autor", "video", "indexno", "link");

	/** category.xml: the lists of ids, names, images and large images. */
	public ArrayList<ArrayList<String>> xmlParsingCategories(String file)
			throws XmlPullParserException, IOException {
		return parse(file, "category", CATEGORY_FIELDS);
	}

	/** One category's stories, one list a field in STORY_FIELDS' order. */
	public ArrayList<ArrayList<String>> xmlParsing(String file)
			throws XmlPullParserException, IOException {
		return parse(file, "story", STORY_FIELDS);
	}

	/** What xmlParsing returns for a file without stories: one empty list a field. */
	public static ArrayList<ArrayList<String>> noStories() {
		return emptyLists(STORY_FIELDS.size());
	}

	private static ArrayList<ArrayList<String>> emptyLists(int count) {
		ArrayList<ArrayList<String>> lists = new ArrayList<ArrayList<String>>();
		for (int i = 0; i < count; i++) {
			lists.add(new ArrayList<String>());
		}
		return lists;
	}

	private ArrayList<ArrayList<String>> parse(String file, String record, List<String> fields)
			throws XmlPullParserException, IOException {
		ArrayList<ArrayList<String>> lists = emptyLists(fields.size());
		InputStream in = new FileInputStream(file);
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			String[] values = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					// Each record start refills values with "", so a field this record lacks never
					// takes the previous record's value.
					if (parser.getName().equals(record)) {
						values = new String[fields.size()];
						Arrays.fill(values, "");
					} else if (values != null && fields.contains(parser.getName())) {
						// nextText reads up to the field's end tag, CDATA included, so " National
						// News " becomes "National News".
						values[fields.indexOf(parser.getName())] = parser.nextText().trim();
					}
				} else if (event == XmlPullParser.END_TAG && parser.getName().equals(record)) {
					for (int i = 0; i < fields.size(); i++) {
						lists.get(i).add(values[i]);
					}
					values = null;
				}
			}
		} finally {
			// The stream is closed even when parsing throws, and the exception still reaches the
			// caller.
			in.close();
		}
		return lists;
	}
}
