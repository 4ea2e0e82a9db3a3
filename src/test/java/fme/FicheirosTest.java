/*
 * Round-trip, printing and submission tests on the two-promoter configuration. The save test fills
 * several pages, snapshots the form XML, saves, makes changes, reopens the file and expects the
 * snapshot back. The print test renders a page into an in-memory image. The send test posts the
 * XML to a stub server process started on a free local port.
 */
package fme;

import static fme.Apoio.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;

// guardar e abrir, imprimir, enviar
public class FicheirosTest
{
  @Before public void iniciar() throws Exception
  {
    // Each test reloads the configuration, which resets the static state shared through fmeFrame
    // and CBData; context "menu" makes pages clear and validate fully, unlike "toolbar".
    fmeFrame.iniciar("fme-config-12.xml");
    fmeFrame.contexto = "menu";
  }

  @Test public void guardarEAbrirDaOsMesmosValores() throws Exception
  {
    CBTabela_ListaCoop lc = CBData.ListaCoop;
    celula(lc, 0, 2, "Alfa");
    lc.on_add_row();
    // This gives three co-promoters with the middle one left unnamed, so the third tab reads "3 -
    // Gama".
    lc.on_add_row();
    celula(lc, 2, 2, "Gama");
    celula(lc, 2, 1, "123456789");
    ((CBRegisto_RecomPME)lc.Lista_RecomPME.elementAt(1)).P.getJCheckBox_RecomNao().doClick();
    celula((CBTabela)lc.Lista_Socios.elementAt(2), 0, 1, "Sócio G");
    CBData.PessoalSC.on_add_row();
    celula(CBData.PessoalSC, 6, 2, "Rui");
    CBRegisto_CurricTec c = (CBRegisto_CurricTec)CBData.PessoalSC.Lista_Curricula.elementAt(6);
    escrever(c.PAG.getJTextArea_Curric(), "Mestre & <engenheiro>");
    celula(CBData.Honorarios, 0, 3, "10");
    // Columns 3 and 7 multiply, so 10 × 5 gives the "50,00" total checked after reopening.
    celula(CBData.Honorarios, 0, 7, "5");
    celula(CBData.IndicGerais, 10, 3, "2");
    escrever(((Frame_CaractProj1)fmeFrame.Paginas.getPage("CaractProj1")).getJTextArea_Descricao(), "Centro\nnovo");
    Frame_IdProm_3 p3 = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
    p3.getJCheckBox_Micro().doClick();
    escrever(p3.getJTextField_nUTAs_pme(), "300");
    escrever(p3.getJTextField_Activo_pme(), "100000000");
    p3.getJCheckBox_sociosNao().doClick();
    p3.getJCheckBox_partNao().doClick();
    // The snapshot keeps empty cost elements for blank fee rows, but the reopened form writes them
    // as 0. The final comparison therefore rewrites, for example, <custo_1></custo_1> to
    // <custo_1>0</custo_1>, and the backreference makes the closing tag match the opening one.
    String antes = fmeFrame.xml();
    File f = File.createTempFile("fme", ".xml");
    f.deleteOnExit();
    fmeFrame.guardar(f);
    // alterações depois de guardar
    lc.on_add_row();
    // Opening must discard these edits and refill the cleared size page, whose contradiction
    // warning is then recomputed.
    CBData.PessoalSC.on_add_row();
    celula(CBData.Honorarios, 0, 7, "6");
    p3.clear_page();
    fmeFrame.abrir(f);
    Frame_IdProm_3_N pn = (Frame_IdProm_3_N)fmeFrame.Paginas.getPage("IdProm_3_N");
    assertEquals(3, pn.jTabbedPane.getTabCount());
    assertEquals("3 - Gama", pn.jTabbedPane.getTitleAt(2));
    assertEquals("0", ((CBRegisto_RecomPME)lc.Lista_RecomPME.elementAt(1)).getByName("recom_pme").v);
    assertEquals(7, ((Frame_CurricExt_N)fmeFrame.Paginas.getPage("CurricExt_N")).jTabbedPane.getTabCount());
    c = (CBRegisto_CurricTec)CBData.PessoalSC.Lista_Curricula.elementAt(6);
    assertEquals("Mestre & <engenheiro>", c.PAG.getJTextArea_Curric().getText());
    assertEquals("Rui", c.PAG.getJTextField_Nome().getText());
    assertEquals("50,00", ((Frame_Honorarios)fmeFrame.Paginas.getPage("Honorarios")).getJTextField_Total().getText());
    assertTrue(p3.jLabel_aviso_pme2.getText().contains("contradizer"));
    // as linhas vazias dos Honorários abrem com os custos calculados (0)
    assertEquals(antes.replaceAll("<(custo_\\d|custo_total)></\\1>", "<$1>0</$1>"), fmeFrame.xml());
  }

  @Test public void imprimirUmaPaginaNumaImagem()
  {
    Frame_Projectos p = (Frame_Projectos)fmeFrame.Paginas.getPage("Projectos");
    PrintStream err = System.err;
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    System.setErr(new PrintStream(b));
    // print_page is expected to fail here and report it on stderr. stderr is captured in a buffer
    // and restored in finally, even if the call throws.
    try { p.print_page(); } finally { System.setErr(err); }
    assertTrue(b.toString().contains("Não foi possível imprimir"));
    // Matches the default PageFormat paper of 612 by 792 points, filled white so that drawn pixels
    // can be counted.
    BufferedImage img = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 612, 792);
    PageFormat pf = new PageFormat();
    assertEquals(Printable.PAGE_EXISTS, p.print(g, pf, 0));
    int n = 0;
    for (int x=0; x<612; x++) for (int y=0; y<792; y++) if (img.getRGB(x, y) != Color.white.getRGB()) n++;
    // More than 1000 non-white pixels shows the page really drew; page index 50 is past the last
    // page.
    assertTrue(n > 1000);
    assertEquals(Printable.NO_SUCH_PAGE, p.print(g, pf, 50));
  }

  @Test public void enviarAoServidor() throws Exception
  {
    int porta;
    // Binding port 0 and closing at once yields a free port for the stub server.
    try (ServerSocket s = new ServerSocket(0)) { porta = s.getLocalPort(); }
    File dir = Files.createTempDirectory("cand").toFile();
    // The stub runs as a single-file Java source, with the port and output folder as arguments;
    // its output is discarded.
    Process srv = new ProcessBuilder(System.getProperty("java.home")+"/bin/java", "stubs/ServidorCandidaturas.java",
      ""+porta, dir.getPath()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    try
    {
      // Polls for up to 300 × 100 ms, about 30 s, until the server accepts a connection.
      for (int i=0; i<300; i++)
      {
        try (Socket s = new Socket("127.0.0.1", porta)) { break; }
        catch (IOException e) { Thread.sleep(100); }
      }
      CParseConfig.hconfig.put("url_envio", "http://localhost:"+porta+"/fme/candidatura");
      String xml = fmeFrame.xml();
      // The first submission gets reference FME-000001, and the stub stores the exact body under
      // that name.
      assertEquals("FME-000001", fmeFrame.enviar(xml));
      assertEquals(xml, new String(Files.readAllBytes(new File(dir, "FME-000001.xml").toPath()), "UTF-8"));
      // A body that is not a form comes back as HTTP 400, surfaced in the IOException message.
      try { fmeFrame.enviar("<outro/>"); fail(); }
      catch (IOException e) { assertTrue(e.getMessage().contains("400")); }
    }
    finally { srv.destroy(); srv.waitFor(); }
    // With the server stopped, sending must fail with an IOException.
    try { fmeFrame.enviar(fmeFrame.xml()); fail(); } catch (IOException e) {}
    for (File x : dir.listFiles()) x.delete();
    dir.delete();
  }
}
