/*
 * Stand-in for the real candidature reception server, which can't be had here.
 * Run: java stubs/ServidorCandidaturas.java [port] [folder]   (defaults 8642, ./candidaturas)
 * Listens on this machine's loopback. A POST whose body is well-formed XML with root <fme>
 * is stored as <folder>/<reference>.xml and answered 200 with a new reference of its own
 * counting (FME-000001, FME-000002, ...); anything else gets an error status.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import javax.xml.parsers.DocumentBuilderFactory;

public class ServidorCandidaturas
{
  static int contador = 0;

  public static void main(String[] args) throws Exception
  {
    int porta = args.length>0 ? Integer.parseInt(args[0]) : 8642;
    File pasta = new File(args.length>1 ? args[1] : "candidaturas");
    pasta.mkdirs();
    String[] existentes = pasta.list();
    contador = existentes==null ? 0 : existentes.length;
    HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
    s.createContext("/", ex -> receber(ex, pasta));
    s.start();
    System.out.println("A receber candidaturas em http://localhost:"+porta+"/");
  }

  static synchronized void receber(HttpExchange ex, File pasta) throws java.io.IOException
  {
    int estado = 200;
    String resposta;
    byte[] corpo = ex.getRequestBody().readAllBytes();
    if (!ex.getRequestMethod().equals("POST")) { estado = 405; resposta = "Só se aceita POST"; }
    else
    {
      try
      {
        String raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder()
          .parse(new ByteArrayInputStream(corpo)).getDocumentElement().getTagName();
        if (!raiz.equals("fme")) { estado = 400; resposta = "Raiz inesperada: "+raiz; }
        else
        {
          resposta = String.format("FME-%06d", ++contador);
          Files.write(new File(pasta, resposta+".xml").toPath(), corpo);
        }
      }
      catch (Exception e) { estado = 400; resposta = "XML inválido: "+e.getMessage(); }
    }
    byte[] b = resposta.getBytes("UTF-8");
    ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
    ex.sendResponseHeaders(estado, b.length);
    OutputStream out = ex.getResponseBody();
    out.write(b);
    out.close();
  }
}
