package fme;

import java.awt.*;
import javax.swing.*;

// Constrói os painéis e controlos das páginas
class CHPagina
{
  // painel de conteúdo com o título da página e o logótipo
  static JPanel topo(String titulo)
  {
    JPanel p = new JPanel(null);
    JLabel t = new JLabel(titulo);
    t.setBounds(15, 10, 555, 30);
    t.setFont(fmeFrame.letra_titulo);
    t.setBorder(BorderFactory.createEtchedBorder());
    p.add(t);
    JLabel q = new JLabel(fmeFrame.logoPagina, JLabel.LEADING);
    q.setBounds(578, 5, 76, 35);
    p.add(q);
    return p;
  }

  static JPanel painel(int y, int w, int h)
  {
    JPanel p = new JPanel(null);
    p.setBounds(15, y, w, h);
    p.setBorder(BorderFactory.createEtchedBorder());
    return p;
  }

  static JLabel rotulo(JPanel p, String s, boolean bold, int x, int y, int w, int h)
  {
    JLabel l = new JLabel(s);
    l.setBounds(x, y, w, h);
    l.setFont(bold ? fmeFrame.letra_bold : fmeFrame.letra);
    p.add(l);
    return l;
  }

  static JTextField campo(int x, int y, int w, int align)
  {
    JTextField t = new JTextField();
    t.setBounds(x, y, w, 18);
    t.setFont(fmeFrame.letra);
    t.setHorizontalAlignment(align);
    t.setBorder(BorderFactory.createLineBorder(Color.black));
    return t;
  }

  static JCheckBox caixa(String s, int x, int y, int w)
  {
    JCheckBox c = new JCheckBox(s);
    c.setBounds(x, y, w, 18);
    c.setFont(fmeFrame.letra);
    return c;
  }

  // as caixas visíveis e, em último, a invisível que limpa a opção
  static void opcoes(JPanel p, JCheckBox... c)
  {
    ButtonGroup g = new ButtonGroup();
    for (int i = 0; i < c.length; i++) {
      g.add(c[i]);
      if (i < c.length - 1) p.add(c[i]);
    }
  }

  // botão de linha da tabela (o ouvinte põe-no quem chama)
  static JButton botao(JPanel p, Icon i, String tip, int x, int y)
  {
    JButton b = new JButton(i);
    b.setBounds(x, y, 30, 22);
    b.setBorder(BorderFactory.createEtchedBorder());
    b.setToolTipText(tip);
    p.add(b);
    return b;
  }

  // v: o texto a mostrar (linha preta), ou null para uma tabela posta depois (borda gravada)
  static JScrollPane rolo(Component v, int x, int y, int w, int h, boolean linha)
  {
    JScrollPane s = new JScrollPane(v);
    s.setBounds(x, y, w, h);
    s.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    s.setBorder(linha ? BorderFactory.createLineBorder(Color.black) : BorderFactory.createEtchedBorder());
    return s;
  }

  static JTable_Tip tabela(JScrollPane s)
  {
    JTable_Tip t = new JTable_Tip(40, s.getWidth());
    t.setFont(fmeFrame.letra);
    t.setRowHeight(18);
    t.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    t.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    return t;
  }

  static JTextArea area()
  {
    JTextArea a = new JTextArea();
    a.setFont(fmeFrame.letra);
    a.setLineWrap(true);
    a.setWrapStyleWord(true);
    a.setMargin(new Insets(5, 5, 5, 5));
    return a;
  }
}
