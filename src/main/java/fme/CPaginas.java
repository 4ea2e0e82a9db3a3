/*
 * Builds the page registry from the parsed configuration. For each pagina element, in file order,
 * it creates the named class from package fme by reflection, passes it the page's tag and params,
 * and records the page and its caption by tag. If CParseConfig.ler has not run, paginas is empty
 * and so is the registry.
 */
package fme;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JInternalFrame;

import org.w3c.dom.Element;

/**
 *   Registo das páginas da configuração
 */
class CPaginas
{
  Vector tags = new Vector();
  HashMap paginas = new HashMap();
  HashMap captions = new HashMap();

  CPaginas() throws Exception
  {
    for (int i=0; i<CParseConfig.paginas.size(); i++)
    {
      Element e = (Element)CParseConfig.paginas.elementAt(i);
      String tag = e.getAttribute("tag");
      // The class needs a no-argument constructor and must implement Pagina_Base; getPage also
      // casts it to JInternalFrame.
      Pagina_Base p = (Pagina_Base)Class.forName("fme."+e.getAttribute("classe")).getDeclaredConstructor().newInstance();
      p.set_params(tag, CParseConfig.params(e));
      tags.add(tag);
      // A duplicate tag replaces the earlier page and caption in the maps but appears twice in
      // tags.
      paginas.put(tag, p);
      captions.put(tag, e.getAttribute("caption"));
    }
  }

  JInternalFrame getPage(String tag) { return (JInternalFrame)paginas.get(tag); }

  String getCaption(String tag) { return (String)captions.get(tag); }
}
