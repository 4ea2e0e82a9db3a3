package fme;

import java.util.Vector;

// Pertence a páginas do programa maior que não estão neste formulário: nunca é iniciada
class CBTabela_ActLista extends CBTabela
{
  Vector Lista_RecursosExt = new Vector();
}
