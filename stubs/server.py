# Stand-in for the game box's server. Usage: python3 stubs/server.py [port=8080]
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlparse

PORT = int((sys.argv + [8080])[1])
ART = f"http://localhost:{PORT}/art.png"
GAMES = [dict(zip("id name type size system_type zhekou biaoqian".split(), g), icon=ART, image=ART) for g in [
    (1, "剑侠", "RPG", "120"), (2, "仙途", "RPG"), (3, "龙城", "RPG", "", "1", "0.1折", ["传奇", "热血"]),
    (4, "消消乐", "休闲", "", "2"), (5, "数独", "益智", "15"), (6, "跑酷", "休闲", "80", "1", "", [])]]
HOME = {"feilei": [{"name": "角色", "list": GAMES[:3]}, {"name": "休闲", "list": GAMES[3:]}, {"name": "新游", "list": []}]}
LISTS = {"0": GAMES[:5], "1": GAMES[5:]}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        q = dict(parse_qsl(url.query))
        end = int(q.get("page", 1)) * 4
        if url.path == "/art.png":
            body = open(sys.path[0] + "/placeholder.png", "rb").read()
        elif url.path == "/home":
            body = json.dumps({"data": HOME}).encode()
        elif url.path == "/list" and q.get("type") in LISTS:
            body = json.dumps({"data": LISTS[q["type"]][end - 4:end]}).encode()
        else:
            return self.send_error(404)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


HTTPServer(("localhost", PORT), Handler).serve_forever()
