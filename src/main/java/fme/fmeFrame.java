package fme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 *   Janela principal do formulário
 */
public class fmeFrame extends JFrame
{
  private static final long serialVersionUID = 1L;

  static CPaginas Paginas;
  static Font letra = new Font("Dialog", Font.PLAIN, 11);
  static Font letra_bold = new Font("Dialog", Font.BOLD, 11);
  static Font letra_titulo = new Font("Dialog", Font.BOLD, 14);
  // imagens em branco no lugar das imagens originais
  static ImageIcon logoPagina = branco(76, 35);
  static ImageIcon novaLinha = branco(16, 16), inserirLinha = branco(16, 16), apagarLinha = branco(16, 16);
  static ImageIcon copiarLinha = branco(16, 16), subirLinha = branco(16, 16);
  static String title = "";
  /**
   * Set by accao to "toolbar" or "menu" just before each command runs.
   */
  static String contexto = "menu";
  static JMenuItem jMenuFile_Save = item("Guardar"), jMenuFile_SaveAs = item("Guardar como..."), jMenuFile_Imprimir = item("Imprimir");
  static JMenuItem jMenuAccoes_ValidarPagina = item("Validar página"), jMenuAccoes_Validar = item("Validar");
  static JMenuItem jMenuAccoes_Limpar = item("Limpar"), jMenuAccoes_Enviar = item("Enviar");

  static String actual = null;     // tag da página mostrada
  /**
   * Last file opened or saved; "guardar" writes straight to it and the file choosers start from
   * it.
   */
  static File ficheiro = null;
  JScrollPane jScrollPane_Pagina = new JScrollPane();
  /**
   * captions() reads Paginas, so iniciar must run before any fmeFrame is built.
   */
  JList lista = new JList(captions());

  /**
   * A new ARGB BufferedImage starts fully transparent, so this gives an empty icon of w by h
   * pixels.
   */
  static ImageIcon branco(int w, int h) { return new ImageIcon(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)); }

  static JMenuItem item(String s)
  {
    JMenuItem m = new JMenuItem(s);
    // Every item made here starts disabled.
    m.setEnabled(false);
    return m;
  }

  public static void main(String[] args) throws Exception
  {
    // The configuration file is the first argument, or this default name.
    final String config = args.length>0 ? args[0] : "fme-config-12.xml";
    // Setup and display run on the Swing event thread; any exception prints its stack trace and
    // exits with status 1.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run()
      {
        try { iniciar(config); new fmeFrame().setVisible(true); }
        catch (Exception e) { e.printStackTrace(); System.exit(1); }
      }
    });
  }

  // configuração, páginas, dados e formulário novo
  static void iniciar(String config) throws Exception
  {
    CParseConfig.ler(config);
    title = (String)CParseConfig.hconfig.get("title");
    Paginas = new CPaginas();
    CBData.criar();
    // CBRegisto_Params.mostra stays 0 while objects are cleared and initialised, and becomes 1
    // afterwards.
    CBRegisto_Params.mostra = 0;
    // Every object is cleared before any is initialised, so each init sees the whole form blank.
    for (int i=0; i<CBData.todos.size(); i++) ((CBData_Comum)CBData.todos.elementAt(i)).Clear();
    for (int i=0; i<CBData.todos.size(); i++) ((CBData_Comum)CBData.todos.elementAt(i)).init();
    CBRegisto_Params.mostra = 1;
  }

  fmeFrame()
  {
    setTitle(title);
    setSize(1024, 740);
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    lista.setFont(letra);
    lista.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
      public void valueChanged(javax.swing.event.ListSelectionEvent e)
      {
        // List positions match Paginas.tags, since captions() was built in the same order.
        if (lista.getSelectedIndex()>=0) mostrar((String)Paginas.tags.elementAt(lista.getSelectedIndex()));
      }
    });
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(lista), jScrollPane_Pagina);
    split.setDividerLocation(260);
    jScrollPane_Pagina.getVerticalScrollBar().setUnitIncrement(16);

    JMenuBar mb = new JMenuBar();
    JMenu f = new JMenu("Ficheiro");
    f.add(accao(new JMenuItem("Abrir..."), "abrir"));
    f.add(accao(jMenuFile_Save, "guardar"));
    f.add(accao(jMenuFile_SaveAs, "guardar_como"));
    f.add(accao(jMenuFile_Imprimir, "imprimir"));
    f.addSeparator();
    f.add(accao(new JMenuItem("Sair"), "sair"));
    JMenu a = new JMenu("Acções");
    a.add(accao(jMenuAccoes_ValidarPagina, "validar_pg"));
    a.add(accao(jMenuAccoes_Validar, "validar"));
    a.add(accao(jMenuAccoes_Limpar, "limpar"));
    a.add(accao(jMenuAccoes_Enviar, "enviar"));
    mb.add(f);
    mb.add(a);
    setJMenuBar(mb);

    JToolBar tb = new JToolBar();
    tb.add(accao(new JButton("Validar página"), "toolbar validar_pg"));
    tb.add(accao(new JButton("Limpar página"), "toolbar limpar"));
    getContentPane().add(tb, BorderLayout.NORTH);
    getContentPane().add(split, BorderLayout.CENTER);
    // Selecting row 0 fires the listener above and shows the first page.
    lista.setSelectedIndex(0);
  }

  static Vector captions()
  {
    Vector v = new Vector();
    for (int i=0; i<Paginas.tags.size(); i++) v.add(Paginas.getCaption((String)Paginas.tags.elementAt(i)));
    return v;
  }

  javax.swing.AbstractButton accao(javax.swing.AbstractButton b, final String cmd)
  {
    b.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e)
      {
        // "toolbar limpar" sets contexto to "toolbar" and runs "limpar".
        contexto = cmd.startsWith("toolbar") ? "toolbar" : "menu";
        executar(cmd.replace("toolbar ", ""));
      }
    });
    return b;
  }

  void executar(String cmd)
  {
    try
    {
      // null until a page has been shown.
      Pagina_Base p = actual==null ? null : (Pagina_Base)Paginas.getPage(actual);
      if (cmd.equals("abrir"))
      {
        JFileChooser fc = new JFileChooser(ficheiro);
        if (fc.showOpenDialog(this)!=JFileChooser.APPROVE_OPTION) return;
        abrir(fc.getSelectedFile());
        mostrar(actual);
      }
      else if (cmd.equals("guardar") && ficheiro!=null) guardar(ficheiro);
      else if (cmd.startsWith("guardar"))
      {
        JFileChooser fc = new JFileChooser(ficheiro);
        if (fc.showSaveDialog(this)!=JFileChooser.APPROVE_OPTION) return;
        File fx = fc.getSelectedFile();
        // "dados" becomes "dados.xml"; a name already ending in .xml is kept.
        if (!fx.getName().endsWith(".xml")) fx = new File(fx.getPath()+".xml");
        guardar(fx);
      }
      else if (cmd.equals("imprimir")) p.print_page();
      else if (cmd.equals("sair")) System.exit(0);
      else if (cmd.equals("validar_pg")) mostrar_erros(p.validar_pg());
      else if (cmd.equals("validar")) mostrar_erros(validar());
      else if (cmd.equals("limpar"))
      {
        if (JOptionPane.showConfirmDialog(this, "Limpar os dados da página?", "Limpar", JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION)
          p.clear_page();
      }
      else if (cmd.equals("enviar"))
      {
        CHValid_Grp g = validar();
        // Sending happens only after a validation with no errors; otherwise the errors are shown.
        if (g.count()>0) { mostrar_erros(g); return; }
        String ref = enviar(xml());
        JOptionPane.showMessageDialog(this, "Candidatura enviada com a referência "+ref, "Enviar", JOptionPane.INFORMATION_MESSAGE);
      }
    }
    catch (Exception e)
    {
      // Any failing command ends here; failures while sending get their own prefix.
      JOptionPane.showMessageDialog(this, (cmd.equals("enviar") ? "O envio falhou: " : "Erro: ")+e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
    }
  }

  // mostra a página com esta tag
  void mostrar(String tag)
  {
    JInternalFrame pg = Paginas.getPage(tag);
    if (pg==null) return;
    actual = tag;
    // Keeps the list in step when the page is chosen from the error tree.
    lista.setSelectedIndex(Paginas.tags.indexOf(tag));
    ((javax.swing.plaf.basic.BasicInternalFrameUI)pg.getUI()).setNorthPane(null);
    pg.setVisible(true);
    JPanel jp = new JPanel();
    jp.setLayout(null);
    // The null-layout holder is 20 pixels larger than the page each way, so the scroll pane can
    // reach all of it.
    jp.setPreferredSize(new Dimension(pg.getSize().width+20, pg.getSize().height+20));
    jp.add(pg, null);
    jScrollPane_Pagina.setViewportView(jp);
  }

  // todas as páginas
  static CHValid_Grp validar()
  {
    CHValid_Grp g = new CHValid_Grp("Validação");
    for (int i=0; i<Paginas.tags.size(); i++)
      g.add_grp(((Pagina_Base)Paginas.getPage((String)Paginas.tags.elementAt(i))).validar_pg());
    return g;
  }

  void mostrar_erros(CHValid_Grp g)
  {
    if (g.count()==0)
    {
      JOptionPane.showMessageDialog(this, "Não foram encontrados erros.", "Validação", JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    final JTree t = new JTree(no(g));
    // getRowCount grows as rows expand, so this loop also opens nested groups.
    for (int i=0; i<t.getRowCount(); i++) t.expandRow(i);
    t.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
      public void valueChanged(javax.swing.event.TreeSelectionEvent e)
      {
        Object[] o = e.getPath().getPath();
        // Walks from the clicked node toward the root and shows the page of the nearest group
        // whose title is a page caption.
        for (int i=o.length-1; i>=0; i--)
        {
          Object u = ((DefaultMutableTreeNode)o[i]).getUserObject();
          int k = u instanceof CHValid_Grp ? captions().indexOf(((CHValid_Grp)u).title) : -1;
          if (k>=0) { mostrar((String)Paginas.tags.elementAt(k)); return; }
        }
      }
    });
    // Non-modal, so pages can be edited while the error list stays open.
    javax.swing.JDialog d = new javax.swing.JDialog(this, "Validação", false);
    d.getContentPane().add(new JScrollPane(t));
    d.setSize(600, 400);
    d.setLocationRelativeTo(this);
    d.setVisible(true);
  }

  static DefaultMutableTreeNode no(CHValid_Grp g)
  {
    DefaultMutableTreeNode n = new DefaultMutableTreeNode(g);
    // Messages come before subgroups, and subgroups without errors are left out.
    for (int i=0; i<g.msgs.size(); i++) n.add(new DefaultMutableTreeNode(g.msgs.elementAt(i)));
    for (int i=0; i<g.grps.size(); i++)
      if (((CHValid_Grp)g.grps.elementAt(i)).count()>0) n.add(no((CHValid_Grp)g.grps.elementAt(i)));
    return n;
  }

  // XML de todo o formulário
  static String xml()
  {
    StringBuffer s = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n");
    for (int i=0; i<CBData.todos.size(); i++)
    {
      CBData_Comum o = (CBData_Comum)CBData.todos.elementAt(i);
      // Unstarted objects write nothing.
      if (!o.started) continue;
      // Field values are pulled into their objects and pending cell edits committed first, so the
      // last typed value is saved.
      if (o instanceof CBRegisto) ((CBRegisto)o).extract();
      else ((CBTabela)o).handler.stop_editing();
      s.append(o.xmlPrint());
    }
    return s.append("</fme>\n").toString();
  }

  static void guardar(File f) throws IOException
  {
    OutputStream out = new FileOutputStream(f);
    try { out.write(xml().getBytes("UTF-8")); }
    finally { out.close(); }
    // ficheiro changes only after the write succeeds.
    ficheiro = f;
  }

  static void abrir(File f) throws Exception
  {
    // Read whole so the bytes can be parsed twice.
    byte[] b = Files.readAllBytes(f.toPath());
    // só se limpa o formulário depois de ver que o ficheiro é XML com a raiz fme
    final boolean[] raiz = { false };
    parser().parse(new ByteArrayInputStream(b), new DefaultHandler() {
      public void startElement(String u, String l, String q, Attributes a) throws SAXException
      {
        // Only the first element is checked; a different root aborts before anything is cleared.
        if (!raiz[0] && !q.equals("fme")) throw new SAXException("o ficheiro não é um formulário fme");
        raiz[0] = true;
      }
    });
    // Every object is cleared, then loaded, then given after_open.
    for (int i=0; i<CBData.todos.size(); i++) ((CBData_Comum)CBData.todos.elementAt(i)).Clear();
    ler_xml(new ByteArrayInputStream(b));
    for (int i=0; i<CBData.todos.size(); i++) ((CBData_Comum)CBData.todos.elementAt(i)).after_open();
    CBRegisto_Params.mostra = 1;
    ficheiro = f;
  }

  // /fme/X: o objecto com a tag X; abaixo, getHandler pode passar uma sub-árvore a outro objecto
  static void ler_xml(InputStream in) throws Exception
  {
    // reading_xml is true during the parse and reset even when it fails.
    CBData.reading_xml = true;
    try
    {
      parser().parse(in, new DefaultHandler() {
        String path = "";
        StringBuffer txt = new StringBuffer();
        Vector hs = new Vector();
        public void startElement(String u, String l, String q, Attributes a)
        {
          path += "/"+q;
          txt.setLength(0);
          // One handler per open element: the root gets none, a child of the root gets the object
          // with its tag, deeper elements inherit their parent's unless getHandler names another
          // for that path.
          XMLDataHandler h = hs.isEmpty() ? null : (XMLDataHandler)hs.lastElement();
          if (hs.size()==1) h = objecto(q);
          else if (h!=null && h.getHandler(path)!=null) h = h.getHandler(path);
          hs.add(h);
          if (h!=null) h.xmlBegin(path);
        }
        public void characters(char[] ch, int s, int n) { txt.append(ch, s, n); }
        public void endElement(String u, String l, String q)
        {
          XMLDataHandler h = (XMLDataHandler)hs.remove(hs.size()-1);
          // For design inside Reg inside ProjIDT, that object gets
          // xmlEnd("/fme/ProjIDT/Reg/design", value); path still names the closing element here.
          if (h!=null) h.xmlEnd(path, txt.toString().trim());
          // Text restarts at every start and end tag, so an element with children receives only
          // the text after its last child.
          txt.setLength(0);
          path = path.substring(0, path.lastIndexOf('/'));
        }
      });
    }
    finally { CBData.reading_xml = false; }
  }

  // sem DOCTYPE: um ficheiro recebido não lê entidades externas
  static SAXParser parser() throws Exception
  {
    SAXParserFactory f = SAXParserFactory.newInstance();
    // setFeature throws when the factory does not recognise this feature, so parser() fails rather
    // than returning a parser that accepts DOCTYPE.
    f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    return f.newSAXParser();
  }

  static XMLDataHandler objecto(String tag)
  {
    for (int i=0; i<CBData.todos.size(); i++)
      if (((CBData_Comum)CBData.todos.elementAt(i)).tag.equals(tag)) return (XMLDataHandler)CBData.todos.elementAt(i);
    return null;
  }

  // envia o XML ao endereço da configuração; devolve a referência da candidatura
  static String enviar(String xml) throws IOException
  {
    HttpURLConnection c = (HttpURLConnection)new URL((String)CParseConfig.hconfig.get("url_envio")).openConnection();
    c.setDoOutput(true);
    c.setRequestMethod("POST");
    c.setRequestProperty("Content-Type", "application/xml; charset=UTF-8");
    OutputStream out = c.getOutputStream();
    out.write(xml.getBytes("UTF-8"));
    out.close();
    int code = c.getResponseCode();
    // From 400 up the body comes from the error stream, which may be null and then gives "".
    InputStream in = code<400 ? c.getInputStream() : c.getErrorStream();
    String r = in==null ? "" : new String(in.readAllBytes(), "UTF-8").trim();
    // Only 200 is accepted; any other code throws with the code and body, and executar reports it.
    if (code!=200) throw new IOException("o servidor respondeu "+code+" "+r);
    return r;
  }
}
