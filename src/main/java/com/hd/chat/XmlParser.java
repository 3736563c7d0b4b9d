/*
 * Holds two XML readers. parsePoints builds a GiftSet from the point coordinates of a DOM-parsed
 * stream, scaled to the screen. fetchXmlAsync starts an XmlFetchThread, which downloads text and
 * passes it to parseResList. parseResList pulls resource entries out with a regular expression
 * rather than an XML parser and reports them through the callback with code 9999.
 */
package com.hd.chat;

import com.hd.anim.GiftSet;
import com.hd.anim.Particle;
import com.hd.anim.ScreenMetrics;
import com.hd.anim.Size;
import com.b.event.Result;
import com.b.event.ResponseCallback;
import com.hd.model.ResItem;
import com.hd.util.RegexUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.regex.Matcher;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlParser
{
  /**
   * Reads the direct children of the first <points> element. Each <point> becomes a Particle at x
   * and y scaled by metrics.ratio and truncated, e.g. x="100" at ratio 1.5 gives 150. An exception
   * is printed and ends the loop, and the set returns holding the points read so far.
   */
  public static GiftSet parsePoints(ScreenMetrics metrics, InputStream inputStream)
  {
    GiftSet set = new GiftSet(metrics);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    try
    {
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document document = builder.parse(inputStream);
      Element rootElement = document.getDocumentElement();
      Element pointsElement = (Element) rootElement.getElementsByTagName("points").item(0);
      NodeList pointElements = pointsElement.getChildNodes();
      for (int i = 0; i < pointElements.getLength(); i++)
      {
        Node pointNode = pointElements.item(i);
        // Whitespace and other non-element children have names like #text, so this check skips
        // them.
        if ((pointNode.getNodeName() != null) && (pointNode.getNodeName().equals("point")))
        {
          // Both x and y must be present integer strings, otherwise the exception ends the loop.
          Size pointSize = new Size((int)(Integer.parseInt(pointNode.getAttributes().getNamedItem("x").getNodeValue()) * metrics.ratio), (int)(Integer.parseInt(pointNode.getAttributes().getNamedItem("y").getNodeValue()) * metrics.ratio));
          set.sprites.add(new Particle(pointSize, metrics));
        }
      }
      inputStream.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return set;
  }

  /**
   * Returns at once; the callback runs on the new thread.
   */
  public static void fetchXmlAsync(String url, ResponseCallback callback)
  {
    new XmlFetchThread(url, callback).start();
  }

  // reads the Id, Name, Url and Ver attributes of every <Res .../> tag
  static void parseResList(String xmlContent, ResponseCallback callback)
  {
    // Keyed by the Id text, so a repeated Id keeps the last tag's item.
    HashMap<String, ResItem> result = new HashMap<String, ResItem>();
    Matcher matcher = RegexUtils.matcher(xmlContent, "\\<Res.*?/>");

    while (matcher.find())
    {
      // The pattern has no capturing groups, so groupCount is 0 and the inner loop handles
      // group(0), the whole tag, once per match.
      int groupCount = matcher.groupCount();
      int i = 0;
      while (i <= groupCount)
      {
        String group = matcher.group(i);
        int beginIndex = group.indexOf("Id=");
        // Values must be double-quoted right after the equals sign: for Id="12" starting at p, the
        // value starts at p+4 and ends at the quote found from p+5 on.
        String id = group.substring(beginIndex + "Id=".length() + 1, group.indexOf("\"", beginIndex + "Id=".length() + 2));

        beginIndex = group.indexOf("Name=");
        String name = group.substring(beginIndex + "Name=".length() + 1, group.indexOf("\"", beginIndex + "Name=".length() + 2));

        beginIndex = group.indexOf("Url=");
        String url = group.substring(beginIndex + "Url=".length() + 1, group.indexOf("\"", beginIndex + "Url=".length() + 2));

        beginIndex = group.indexOf("Ver=");
        String version = group.substring(beginIndex + "Ver=".length() + 1, group.indexOf("\"", beginIndex + "Ver=".length() + 2));

        // Id and Ver must be integers. A NumberFormatException leaves this method before the
        // callback, and on XmlFetchThread's normal path that ends in the 9997 result.
        result.put(id, new ResItem(Integer.parseInt(id), name, url, Integer.parseInt(version)));

        ++i;
      }
    }
    // Code 9999 is sent even when no tags matched, with an empty map.
    callback.onResult(new Result(9999, result));
  }
}
