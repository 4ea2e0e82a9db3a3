/*
 * Reads the configuration XML into static state. Pagina children of the root element are kept in
 * order for building the pages. Every other child element's trimmed text is stored under its tag
 * name. params turns a pagina's param elements into a map from name to value.
 */
package fme;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *   Leitura do ficheiro de configuração (fme-config-*.xml)
 */
class CParseConfig
{
  static HashMap hconfig = new HashMap();
  static Vector paginas = new Vector();   // Element <pagina tag= classe= caption=> com <param nome= valor=/>

  static void ler(String nome) throws Exception
  {
    // Looks on the classpath under /fme first, and otherwise opens the name as a file path.
    InputStream in = CParseConfig.class.getResourceAsStream("/fme/"+nome);
    if (in==null) in = new FileInputStream(nome);
    Element raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
    in.close();
    // Both collections are replaced, so a new read discards the previous configuration.
    hconfig = new HashMap();
    paginas = new Vector();
    // A root child element named fme-config would overwrite this file-name entry, and a repeated
    // tag keeps the last text.
    hconfig.put("fme-config", new File(nome).getName());
    NodeList l = raiz.getChildNodes();
    for (int i=0; i<l.getLength(); i++)
    {
      // Only direct children of the root count; text and comment nodes are skipped.
      if (l.item(i).getNodeType()!=Node.ELEMENT_NODE) continue;
      Element e = (Element)l.item(i);
      if (e.getTagName().equals("pagina")) paginas.add(e);
      else hconfig.put(e.getTagName(), e.getTextContent().trim());
    }
  }

  static HashMap params(Element pagina)
  {
    HashMap h = new HashMap();
    // Finds param elements at any depth. A repeated nome keeps the last valor, and a missing
    // attribute yields an empty string.
    NodeList l = pagina.getElementsByTagName("param");
    for (int i=0; i<l.getLength(); i++)
      h.put(((Element)l.item(i)).getAttribute("nome"), ((Element)l.item(i)).getAttribute("valor"));
    return h;
  }
}
