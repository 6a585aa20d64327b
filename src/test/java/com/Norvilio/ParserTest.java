/*
 * Tests of Parser on XML written to temporary files. Fields are picked by element name inside a
 * record and returned in the field list's order, with missing ones as "". Text is trimmed, and
 * broken or absent files throw.
 */
package com.Norvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String file(String xml) throws Exception {
		File f = folder.newFile();
		Files.write(f.toPath(), xml.getBytes("UTF-8"));
		return f.getPath();
	}

	@Test
	public void categoriesComeAsIdsNamesImagesAndLargeImagesWithMissingFieldsEmpty() throws Exception {
		// extra is not a field and is dropped. The id inside note is ignored because no category
		// is open at that point.
		ArrayList<ArrayList<String>> lists = new Parser().xmlParsingCategories(file("<categories>"
				+ "<category><id> National News </id><name>National</name><image>a.png</image>"
				+ "<largeimage>A.png</largeimage><extra>x</extra></category>"
				+ "<note><id>not a category</id></note>"
				+ "<category><id>Sports</id><image>s.png</image></category></categories>"));

		assertEquals(Arrays.asList(Arrays.asList("National News", "Sports"),
				Arrays.asList("National", ""), Arrays.asList("a.png", "s.png"),
				Arrays.asList("A.png", "")), lists);
	}

	@Test
	public void storiesComeAsFourteenListsInGlobalsOrder() throws Exception {
		StringBuilder xml = new StringBuilder("<stories><story>");
		// Fields go in reverse order, with field i holding the text i, so each result list's place
		// must come from STORY_FIELDS and not from the file.
		for (int i = Parser.STORY_FIELDS.size() - 1; i >= 0; i--) {
			String field = Parser.STORY_FIELDS.get(i);
			xml.append('<').append(field).append('>').append(i).append("</").append(field).append('>');
		}
		// The second story has only descrip, index 8, whose CDATA comes back as literal text.
		xml.append("</story><story><descrip><![CDATA[<p>Text & more</p>]]></descrip></story></stories>");
		ArrayList<ArrayList<String>> lists = new Parser().xmlParsing(file(xml.toString()));

		assertEquals(14, lists.size());
		for (int i = 0; i < 14; i++) {
			assertEquals(String.valueOf(i), lists.get(i).get(0));
			assertEquals(i == 8 ? "<p>Text & more</p>" : "", lists.get(i).get(1));
		}
	}

	@Test
	public void brokenOrMissingFilesThrow() throws Exception {
		try {
			// story is closed while headline is still open, which the pull parser rejects.
			new Parser().xmlParsing(file("<stories><story><headline>Cut off</story>"));
			fail();
		} catch (XmlPullParserException expected) {
		}
		try {
			// FileInputStream throws FileNotFoundException before any parsing starts.
			new Parser().xmlParsingCategories(new File(folder.getRoot(), "none.xml").getPath());
			fail();
		} catch (FileNotFoundException expected) {
		}
	}
}
