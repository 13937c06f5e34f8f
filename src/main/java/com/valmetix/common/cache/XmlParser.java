/*
 * Parses an XML stream into a DOM Document with a default DocumentBuilderFactory. The entity
 * features are set before newDocumentBuilder, since the factory applies its settings only to
 * builders it creates afterwards.
 */
package com.valmetix.common.cache;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class XmlParser {


    public static Document parseXml(InputStream inputStream) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // keep external entities from being resolved
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // the parser does not support these features
        }
        DocumentBuilder db;
        Document doc = null;
        try {
            db = dbf.newDocumentBuilder();
            // Any failure while creating the builder or parsing is printed and returns null, so
            // callers must check the result for null.
            doc = db.parse(inputStream);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return doc;
    }
}
