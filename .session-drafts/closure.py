import os,re,sys
SRC='/work/main/src/main/java'; STUB='/work/main/stubs/java'
pending=set(l.strip() for l in open('/work/main/pending-sources.txt') if l.strip())
def find(path):
    for base in (SRC,STUB):
        for ext in ('.java','.kt'):
            if os.path.exists(os.path.join(base,path+ext)): return (base,path+ext)
    return None
def deps(rel):
    txt=open(os.path.join(SRC,rel)).read()
    out=set()
    for m in re.finditer(r'^import\s+(?:static\s+)?([\w.]+)',txt,re.M):
        imp=m.group(1)
        if not re.match(r'(ae|com\.ixdemex|com\.duleaf|com\.mpay|com\.app)\.',imp): continue
        parts=imp.split('.')
        r=None
        for k in range(len(parts),0,-1):
            r=find('/'.join(parts[:k]))
            if r: break
            if parts[k-1][:1].islower() and k<len(parts): pass
        if r: out.add(r[1] if r[0]==SRC else 'STUB')
        elif not re.search(r'\.R(\.|$)|BuildConfig',imp): out.add('MISSING:'+imp)
    pkg=os.path.dirname(rel)
    names=set(re.findall(r'\b([A-Z]\w+)\b',re.sub(r'//.*|/\*.*?\*/','',txt,flags=re.S)))
    for n in names:
        r=find(pkg+'/'+n)
        if r and r[0]==SRC and r[1]!=rel: out.add(r[1])
    # fully qualified
    for m in re.finditer(r'\b(ae\.gov\.[\w.]+)',txt):
        parts=m.group(1).split('.')
        for k in range(len(parts),2,-1):
            r=find('/'.join(parts[:k]))
            if r:
                if r[0]==SRC: out.add(r[1])
                break
    return out
BOUND=set(os.environ.get("BOUND","").split(","))
start=sys.argv[1:]
seen={}; stack=list(start)
while stack:
    f=stack.pop()
    if f in seen: continue
    d=deps(f); seen[f]=d
    for x in d:
        if x.startswith('MISSING') or x=='STUB': continue
        if x in pending and x not in seen and x not in BOUND: stack.append(x)
pend=[f for f in seen if f in pending]
missing=sorted(set(x for f in pend for x in seen[f] if x.startswith('MISSING')))
print(len(pend),'pending files in closure'); 
for f in sorted(pend): print('P',f)
print(len(missing),'missing'); 
for m in missing: print(m)
