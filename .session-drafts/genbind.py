import re, sys, xml.etree.ElementTree as ET
A='{http://schemas.android.com/apk/res/android}'
SIMPLE={'LinearLayout','FrameLayout','RelativeLayout','TextView','ImageView','Button','EditText','View','ScrollView'}
def cls(tag):
    if '.' in tag: return tag
    if tag=='View': return 'android.view.View'
    return 'android.widget.'+tag
def camel(s):
    p=s.split('_'); return p[0]+''.join(x[:1].upper()+x[1:] for x in p[1:])
def pascal(s): return ''.join(x[:1].upper()+x[1:] for x in s.split('_'))
layout=sys.argv[1]; outdir=sys.argv[2]; desc=sys.argv[3]
root=ET.parse('/work/main/src/main/res/layout/%s.xml'%layout).getroot()
views=[]
def walk(e,isroot):
    i=e.get(A+'id')
    if isroot or (i and i.startswith('@+id/')):
        views.append((e.tag, i[5:] if i else None, isroot))
    for c in e: walk(c,False)
walk(root,True)
B=pascal(layout)+'Binding'
fields=sorted([(camel(n),cls(t),n,r) for t,n,r in views if n], key=lambda x:x[0])
slot={}
rootname=None
k=1
for t,n,r in views:
    if r: slot[n]=0; rootname=n
    elif n: slot[n]=k; k+=1
count=k
fdecl=''.join('  @NonNull\n  public final %s %s;\n\n'%(c,f) for f,c,n,r in fields)
params=''.join(',\n      %s %s'%(c,f) for f,c,n,r in fields)
assign=''.join('    this.%s = %s;\n'%(f,f) for f,c,n,r in fields)
b=f'''package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Typed view holder for R.layout.{layout}: {desc} The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class {B} extends ViewDataBinding {{
{fdecl}  protected {B}(Object _bindingComponent, View _root, int _localFieldCount{params}) {{
    super(_bindingComponent, _root, _localFieldCount);
{assign}  }}

  @NonNull
  public static {B} inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {{
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }}

  @NonNull
  @Deprecated
  public static {B} inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {{
    return ViewDataBinding.<{B}>inflateInternal(inflater, R.layout.{layout}, root, attachToRoot, component);
  }}

  @NonNull
  public static {B} inflate(@NonNull LayoutInflater inflater) {{
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }}

  @NonNull
  @Deprecated
  public static {B} inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {{
    return ViewDataBinding.<{B}>inflateInternal(inflater, R.layout.{layout}, null, false, component);
  }}

  public static {B} bind(@NonNull View view) {{
    return bind(view, DataBindingUtil.getDefaultComponent());
  }}

  @Deprecated
  public static {B} bind(@NonNull View view, @Nullable Object component) {{
    return ({B})bind(component, view, R.layout.{layout});
  }}
}}
'''
open(outdir+'/'+B+'.java','w').write(b)
puts=''.join('        sViewsWithIds.put(R.id.%s, %d);\n'%(n,slot[n]) for t,n,r in views if n and not r)
args=''.join('\n            , (%s) bindings[%d]'%(c,slot[n]) for f,c,n,r in fields)
roottag = ('        this.%s.setTag(null);\n'%camel(rootname)) if rootname else \
          ('        ((%s) bindings[0]).setTag(null);\n'%cls(views[0][0]))
bi=f'''package com.ixdemex.mdubai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Binding for {layout} with no variables and no observed fields. Binding passes only clear the
 * dirty flags and never write to views.
 */
public class {B}Impl extends {B} {{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {{
        sViewsWithIds = new SparseIntArray();
{puts}    }}

    public {B}Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {{
        this(bindingComponent, root, mapBindings(bindingComponent, root, {count}, sIncludes, sViewsWithIds));
    }}
    private {B}Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {{
        super(bindingComponent, root, 0{args}
            );
{roottag}        setRootTag(root);
        invalidateAll();
    }}

    @Override
    public void invalidateAll() {{
        synchronized(this) {{
                mDirtyFlags = 0x1L;
        }}
        requestRebind();
    }}

    @Override
    public boolean hasPendingBindings() {{
        synchronized(this) {{
            if (mDirtyFlags != 0) {{
                return true;
            }}
        }}
        return false;
    }}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {{
        boolean variableSet = true;
        return variableSet;
    }}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {{
        return false;
    }}

    @Override
    protected void executeBindings() {{
        synchronized(this) {{
            mDirtyFlags = 0;
        }}
    }}
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}}
'''
open(outdir+'/'+B+'Impl.java','w').write(bi)
print(B, [f for f,_,_,_ in fields])
